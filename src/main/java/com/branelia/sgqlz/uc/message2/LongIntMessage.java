/*
 * Holds an optional Long under tag 10 and an optional Integer under tag 30, with no tag 20 in
 * either direction. Values enter only through the reader or Externalizable, since the class offers
 * no setters or getters. The writer emits each field only when it is non-null.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

final public class LongIntMessage implements com.b.a.o, com.b.a.v, Externalizable {

	@Override
	public String a() {
		return LongIntMessage.class.getName();
	}
	
	@Override
	public void a(com.b.a.l input, Object o) throws IOException {
	    final LongIntMessage msg = (LongIntMessage)o;
	    int tag;
	    while (true) {
	        tag = input.a(this);
	        switch (tag) {
	        case 0:
	            return;
	            
	        case 10: {
	            msg.key = input.c();
	            break;
	        }
	        
	        case 30: {
	            msg.count = input.g();
	            break;
	        }
	        
	        // A tag 20 in the input matches no case and goes to input.a(tag, this) like any other
	        // unmatched tag.
	        default:
	            input.a(tag, this);
	        }
	    }
	}
	
	@Override
	public void a(com.b.a.p output, Object o) throws IOException {
	    final LongIntMessage msg = (LongIntMessage)o;
	    // The null check must stay before longValue(), which throws NullPointerException on an
	    // unset key.
	    if (msg.key != null)
	        output.b(10, msg.key.longValue(), false);
	    if (msg.count != null)
	        output.c(30, msg.count, false);
	}
	
	@Override
	public boolean a(Object o) {
	    return true;
	}
	
	@Override
	public Object b() {
	    return new LongIntMessage();
	}
	
	static final LongIntMessage DEFAULT = new LongIntMessage();
	
	@Override
	public com.b.a.v c() {
	    return DEFAULT;
	}

	private Long key;
	private Integer count;
	
	@Override
	public void readExternal(final ObjectInput input) throws IOException {
	    com.b.a.h.a(input, this, this);
	}
	
	@Override
	public void writeExternal(final ObjectOutput output) throws IOException {
	    com.b.a.h.a(output, this, this);
	}
}
