/*
 * Reads and writes a list of Longs plus one Integer id. The reader loops until input.a(this)
 * returns 0, filling the list from a length-bounded run under tag 10 and id from tag 20. The
 * writer makes one tag-10 call per non-null element with the last argument true, then writes id if
 * it is set.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * Message holding a list of Longs at tag 10 and an optional Integer id at tag 20. Reading the list
 * expects the packed form with a length prefix.
 */
final public class LongListMessage implements com.b.a.o, com.b.a.v, Externalizable {

	@Override
	public String a() {
		return LongListMessage.class.getName();
	}
	
	@Override
	public void a(com.b.a.l input, Object o) throws IOException {
	    final LongListMessage msg = (LongListMessage)o;
	    int tag;
	    while (true) {
	        tag = input.a(this);
	        switch (tag) {
	        case 0:
	            return;
	            
	        case 10: {
	            if (msg.values == null)
	                msg.values = new ArrayList();
	            // packed field: read values until the announced byte length is consumed
	            final int len = input.e();
	            // The value from a() is taken once before the run and again on each pass. With len
	            // 6 and a first value of 40, the loop reads Longs while later values stay below
	            // 46, and a len of 0 adds nothing.
	            final int sentinel = ((com.b.a.a)input).a();
	            while (((com.b.a.a)input).a() - sentinel < len) {
	            	msg.values.add(Long.valueOf(input.c()));
	            }
	            break;
	        }
	        
	        case 20:
	            msg.id = input.g();
	            break;
	        
	        default:
	            input.a(tag, this);
	        }
	    }
	}
	
	@Override
	public void a(com.b.a.p output, Object o) throws IOException {
	    final LongListMessage msg = (LongListMessage)o;
	    if (msg.values != null) {
	        // Null elements are skipped and each element is written on its own call, so [3L, null,
	        // 9L] produces two tag-10 calls.
	        for (Long value : (List<Long>)msg.values) {
	            if (value != null)
	                output.b(10, value.longValue(), true);
	        }
	    }
	    if (msg.id != null)
	        output.c(20, msg.id, false);
	}
	
	@Override
	public boolean a(Object o) {
	    return true;
	}
	
	@Override
	public Object b() {
	    return new LongListMessage();
	}
	
	static final LongListMessage DEFAULT = new LongListMessage();
	
	@Override
	public com.b.a.v c() {
	    return DEFAULT;
	}

	private java.util.List values;
	private Integer id;
	
	public LongListMessage setId(final Integer id) {
	    this.id = id;
	    return this;
	}
	
		public LongListMessage setValues(final java.util.List values) {
		    this.values = values;
		    return this;
		}
	
	
	
	/**
	 * When values is null this returns a new empty list that is not stored, so adding to it leaves
	 * the message unchanged.
	 */
	public java.util.List getValues() {
		return values == null ? new ArrayList() : values;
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
