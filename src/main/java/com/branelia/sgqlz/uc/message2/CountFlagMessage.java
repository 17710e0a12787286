/*
 * Carries two optional Integers and a Boolean under tags 10, 20 and 30. The reader fills whichever
 * of these tags appear, in any order, and passes every other tag to input.a(tag, this). The writer
 * emits only the non-null fields, always in the order 10, 20, 30. A new copy comes from b(), while
 * c() returns the one shared DEFAULT.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

final public class CountFlagMessage implements com.b.a.o, com.b.a.v, Externalizable {

	@Override
	public String a() {
		return CountFlagMessage.class.getName();
	}
	
	@Override
	public void a(com.b.a.l input, Object o) throws IOException {
	    final CountFlagMessage msg = (CountFlagMessage)o;
	    int tag;
	    while (true) {
	        tag = input.a(this);
	        // Each case overwrites its field, so if a tag appears twice the later value wins.
	        // Fields whose tags never appear keep whatever the target object already held.
	        switch (tag) {
	        case 0:
	            return;
	            
	        case 10: {
	            msg.kind = input.g();
	            break;
	        }
	        
	        case 20: {
	            msg.count = input.g();
	            break;
	        }
	        
	        case 30: {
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
	    final CountFlagMessage msg = (CountFlagMessage)o;
	    if (msg.kind != null)
	        output.c(10, msg.kind, false);
	    if (msg.count != null)
	        output.c(20, msg.count, false);
	    if (msg.flag != null)
	        output.a(30, msg.flag.booleanValue(), false);
	}
	
	@Override
	public boolean a(Object o) {
	    return true;
	}
	
	@Override
	public Object b() {
	    return new CountFlagMessage();
	}
	
	/**
	 * DEFAULT is one mutable instance shared by every caller of c(), so calling a setter on it
	 * changes what all of them see.
	 */
	static final CountFlagMessage DEFAULT = new CountFlagMessage();
	
	@Override
	public com.b.a.v c() {
	    return DEFAULT;
	}

	private Integer kind;
	private Integer count;
	private Boolean flag;
	
		public CountFlagMessage setKind(final Integer kind) {
		    this.kind = kind;
		    return this;
		}
	
	
	
		public CountFlagMessage setCount(final Integer count) {
		    this.count = count;
		    return this;
		}
	
	
	
		public CountFlagMessage setFlag(final Boolean flag) {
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
