/*
 * Wraps one optional Integer stored under tag 10. The reader assigns it each time tag 10 appears
 * and passes any other tag to input.a(tag, this), and the writer emits it only when it is
 * non-null.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

final public class IntMessage implements com.b.a.o, com.b.a.v, Externalizable {

	@Override
	public String a() {
		return IntMessage.class.getName();
	}

	@Override
	public void a(com.b.a.l input, Object o) throws IOException {
	    final IntMessage msg = (IntMessage)o;
	    int tag;
	    while (true) {
	        tag = input.a(this);
	        switch (tag) {
	        case 0:
	            return;
	            
	        case 10: {
	            msg.value = input.g();
	            break;
	        }
	        
	        default:
	            input.a(tag, this);
	        }
	    }
	}
	
	@Override
	public void a(com.b.a.p output, Object o) throws IOException {
	    final IntMessage msg = (IntMessage)o;
	    if (msg.value != null)
	        output.c(10, msg.value, false);
	}
	
	@Override
	public boolean a(Object o) {
	    return true;
	}
	
	@Override
	public Object b() {
	    return new IntMessage();
	}
	
	static final IntMessage DEFAULT = new IntMessage();
	
	@Override
	public com.b.a.v c() {
	    return DEFAULT;
	}

	private Integer value;
	
		public IntMessage setValue(final Integer value) {
		    this.value = value;
		    return this;
		}
	
	
	
	/**
	 * Externalizable needs a public no-argument constructor to rebuild the object before
	 * readExternal runs. Here that is the implicit default one, so adding any constructor must
	 * keep a no-argument one.
	 */
	@Override
	public void readExternal(final ObjectInput input) throws IOException {
	    com.b.a.h.a(input, this, this);
	}
	
	@Override
	public void writeExternal(final ObjectOutput output) throws IOException {
	    com.b.a.h.a(output, this, this);
	}
}
