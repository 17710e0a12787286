/*
 * Holds a single optional Integer under tag 10, the same layout as IntMessage. Its reader assigns
 * the value whenever tag 10 appears and hands any other tag to input.a(tag, this), while its
 * writer emits tag 10 only for a non-null value.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

final public class IntValueMessage implements com.b.a.o, com.b.a.v, Externalizable {

	@Override
	public String a() {
		return IntValueMessage.class.getName();
	}

	@Override
	public void a(com.b.a.l input, Object o) throws IOException {
	    final IntValueMessage msg = (IntValueMessage)o;
	    int tag;
	    while (true) {
	        tag = input.a(this);
	        switch (tag) {
	        case 0:
	            return;
	            
	        // If tag 10 occurs twice, the second value overwrites the first. If it never occurs,
	        // value keeps what the target already held.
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
	    final IntValueMessage msg = (IntValueMessage)o;
	    if (msg.value != null)
	        output.c(10, msg.value, false);
	}
	
	@Override
	public boolean a(Object o) {
	    return true;
	}
	
	@Override
	public Object b() {
	    return new IntValueMessage();
	}
	
	/**
	 * b() builds a new instance on each call, whereas c() always returns this single shared one.
	 */
	static final IntValueMessage DEFAULT = new IntValueMessage();
	
	@Override
	public com.b.a.v c() {
	    return DEFAULT;
	}

	private Integer value;
	
		public IntValueMessage setValue(final Integer value) {
		    this.value = value;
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
