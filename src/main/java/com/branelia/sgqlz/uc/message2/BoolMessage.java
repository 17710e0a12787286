/*
 * Holds one optional Boolean and moves it through a tagged stream. The reader keeps the value
 * found under tag 20, the writer emits tag 20 only when the flag is set, and the Externalizable
 * hooks pass the instance to com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

final public class BoolMessage implements com.b.a.o, com.b.a.v, Externalizable {

	@Override
	public String a() {
		return BoolMessage.class.getName();
	}
	
	@Override
	public void a(com.b.a.l input, Object o) throws IOException {
	    final BoolMessage msg = (BoolMessage)o;
	    int tag;
	    while (true) {
	        tag = input.a(this);
	        switch (tag) {
	        // The loop has no other exit, so reading ends only when input.a(this) returns 0 or a
	        // call throws.
	        case 0:
	            return;
	            
	        case 20: {
	            msg.flag = input.f();
	            break;
	        }
	        
	        default:
	            input.a(tag, this);
	        }
	    }
	}
	
	@Override
	public void a(com.b.a.p output, Object o) throws IOException {
	    final BoolMessage msg = (BoolMessage)o;
	    // The null check keeps booleanValue() from throwing NullPointerException. An unset flag
	    // writes nothing, so reading it back into a new instance leaves flag null.
	    if (msg.flag != null)
	        output.a(20, msg.flag.booleanValue(), false);
	}
	
	@Override
	public boolean a(Object o) {
	    return true;
	}
	
	@Override
	public Object b() {
	    return new BoolMessage();
	}
	
	static final BoolMessage DEFAULT = new BoolMessage();
	
	@Override
	public com.b.a.v c() {
	    return DEFAULT;
	}

	private Boolean flag;
	
		public BoolMessage setFlag(final Boolean flag) {
		    this.flag = flag;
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
