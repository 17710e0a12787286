/*
 * Carries three optional Integers under tags 10, 20 and 30. The reader assigns each tag's value to
 * its field as it appears and ends when input.a(this) returns 0, and the writer emits the non-null
 * fields in tag order. b() makes a new empty instance and c() hands back the shared DEFAULT.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

final public class IntTripleMessage implements com.b.a.o, com.b.a.v, Externalizable {

	@Override
	public String a() {
		return IntTripleMessage.class.getName();
	}
	
	@Override
	public void a(com.b.a.l input, Object o) throws IOException {
	    final IntTripleMessage msg = (IntTripleMessage)o;
	    int tag;
	    while (true) {
	        tag = input.a(this);
	        switch (tag) {
	        case 0:
	            return;
	            
	        case 10: {
	            msg.first = input.g();
	            break;
	        }
	        
	        case 20: {
	            msg.second = input.g();
	            break;
	        }
	        
	        case 30: {
	            msg.third = input.g();
	            break;
	        }
	        
	        default:
	            input.a(tag, this);
	        }
	    }
	}
	
	@Override
	public void a(com.b.a.p output, Object o) throws IOException {
	    final IntTripleMessage msg = (IntTripleMessage)o;
	    // Fields left null are omitted, so writing first=5, second=null, third=7 emits tags 10 and
	    // 30 only, and a read into a new instance gives second null.
	    if (msg.first != null)
	        output.c(10, msg.first, false);
	    if (msg.second != null)
	        output.c(20, msg.second, false);
	    if (msg.third != null)
	        output.c(30, msg.third, false);
	}
	
	/**
	 * Returns true for any argument, including null, without looking at the fields.
	 */
	@Override
	public boolean a(Object o) {
	    return true;
	}
	
	@Override
	public Object b() {
	    return new IntTripleMessage();
	}
	
	static final IntTripleMessage DEFAULT = new IntTripleMessage();
	
	@Override
	public com.b.a.v c() {
	    return DEFAULT;
	}

	private Integer first;
	private Integer second;
	private Integer third;
	
		/**
		 * Setters return this, so calls can chain, as in new
		 * IntTripleMessage().setFirst(1).setThird(3).
		 */
		public IntTripleMessage setFirst(final Integer first) {
		    this.first = first;
		    return this;
		}
	
	
	
		public IntTripleMessage setSecond(final Integer second) {
		    this.second = second;
		    return this;
		}
	
	
	
		public IntTripleMessage setThird(final Integer third) {
		    this.third = third;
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
