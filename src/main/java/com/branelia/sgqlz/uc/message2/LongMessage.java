/*
 * Wraps one optional Long under tag 10. The reader assigns whatever tag 10 yields and passes other
 * tags to input.a(tag, this), and the writer emits tag 10 only when key is set.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

final public class LongMessage implements com.b.a.o, com.b.a.v, Externalizable {

	@Override
	public String a() {
		return LongMessage.class.getName();
	}
	
	@Override
	public void a(com.b.a.l input, Object o) throws IOException {
	    final LongMessage msg = (LongMessage)o;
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
	        
	        default:
	            input.a(tag, this);
	        }
	    }
	}
	
	@Override
	public void a(com.b.a.p output, Object o) throws IOException {
	    final LongMessage msg = (LongMessage)o;
	    // The null check guards longValue(), which would throw NullPointerException on an unset
	    // key. It also means an unset key makes no output call for tag 10.
	    if (msg.key != null)
	        output.b(10, msg.key.longValue(), false);
	}
	
	@Override
	public boolean a(Object o) {
	    return true;
	}
	
	@Override
	public Object b() {
	    return new LongMessage();
	}
	
	static final LongMessage DEFAULT = new LongMessage();
	
	@Override
	public com.b.a.v c() {
	    return DEFAULT;
	}

	private Long key;
	
		/**
		 * Returns this so the setter can be chained.
		 */
		public LongMessage setKey(final Long key) {
		    this.key = key;
		    return this;
		}
	
	
	
	@Override
	public void readExternal(final ObjectInput input) throws IOException {
	    com.b.a.h.a(input, this, this);
	}
	
	@Override
	public void writeExternal(final ObjectOutput output) throws IOException {
	    com.b.a.h.a(output, this, this);
	}
}
