/*
 * Holds a status entry of one Long, four Integers, one ItemListMessage6 and a list of TimedReward,
 * keyed by tags 20, 30, 40, 50, 100, 110 and 120. The reader dispatches each tag to its field
 * until input.a(this) returns 0. The writer emits non-null fields in ascending tag order, with one
 * tag-110 entry per non-null list element. The Externalizable hooks route through com.b.a.h.a with
 * this instance in both argument positions.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

final public class ExtendedStatusRecord implements com.b.a.o, com.b.a.v, Externalizable {

	@Override
	public String a() {
		return ExtendedStatusRecord.class.getName();
	}
	
	@Override
	public void a(com.b.a.l input, Object o) throws IOException {
	    final ExtendedStatusRecord msg = (ExtendedStatusRecord)o;
	    int tag;
	    while (true) {
	        tag = input.a(this);
	        switch (tag) {
	        case 0:
	            return;
	            
	        // Tag numbers here differ from StatusRecord's for the same names: kind is 30 here but
	        // 10 there, count 40 versus 30, level 50 versus 40 and rank 120 versus 60. Each
	        // class's read cases and write calls must therefore be kept matched within that class.
	        case 20: {
	            msg.time = input.c();
	            break;
	        }
	        
	        case 30: {
	            msg.kind = input.g();
	            break;
	        }
	        
	        case 40: {
	            msg.count = input.g();
	            break;
	        }
	        
	        case 50: {
	            msg.level = input.g();
	            break;
	        }
	        
	        case 100: {
	            msg.info = input.a(msg.info, ItemListMessage6.getDefaultInstance());
	            break;
	        }
	        
	        case 110: {
	            // The list is created only on the first tag-110 entry, so a read without any
	            // leaves items null rather than empty. Later entries append to an existing list.
	            if (msg.items == null)
	                msg.items = new ArrayList();
	            msg.items.add(input.a((TimedReward)null, TimedReward.schema()));
	            break;
	        }
	        
	        case 120: {
	            msg.rank = input.g();
	            break;
	        }
	        
	        default:
	            input.a(tag, this);
	        }
	    }
	}
	
	@Override
	public void a(com.b.a.p output, Object o) throws IOException {
	    final ExtendedStatusRecord msg = (ExtendedStatusRecord)o;
	    if (msg.time != null)
	        output.b(20, msg.time.longValue(), false);
	    if (msg.kind != null)
	        output.c(30, msg.kind, false);
	    if (msg.count != null)
	        output.c(40, msg.count, false);
	    if (msg.level != null)
	        output.c(50, msg.level, false);
	    if (msg.info != null)
	        output.a(100, msg.info, ItemListMessage6.getDefaultInstance(), false);
	    if (msg.items != null) {
	        for (TimedReward item : (List<TimedReward>)msg.items) {
	            if (item != null)
	                output.a(110, item, TimedReward.schema(), true);
	        }
	    }
	    if (msg.rank != null)
	        output.c(120, msg.rank, false);
	}
	
	@Override
	public boolean a(Object o) {
	    return true;
	}
	
	@Override
	public Object b() {
	    return new ExtendedStatusRecord();
	}
	
	static final ExtendedStatusRecord DEFAULT = new ExtendedStatusRecord();
	
	@Override
	public com.b.a.v c() {
	    return DEFAULT;
	}

	
	/**
	 * Every field is a wrapper or reference type so that null can mean absent. The writer skips
	 * nulls, and the reader assigns only the tags it meets.
	 */
	private Long time;
	private Integer kind;
	private Integer count;
	private Integer level;
	private ItemListMessage6 info;
	private java.util.List items;
	private Integer rank;
	
		public ExtendedStatusRecord setTime(final Long time) {
		    this.time = time;
		    return this;
		}
	
	
	
		public ExtendedStatusRecord setKind(final Integer kind) {
		    this.kind = kind;
		    return this;
		}
	
	
	
		public ExtendedStatusRecord setCount(final Integer count) {
		    this.count = count;
		    return this;
		}
	
	
	
		public ExtendedStatusRecord setLevel(final Integer level) {
		    this.level = level;
		    return this;
		}
	
	
	
		public ExtendedStatusRecord setInfo(final ItemListMessage6 info) {
		    this.info = info;
		    return this;
		}
	
	
	
		public ExtendedStatusRecord setItems(final java.util.List items) {
		    this.items = items;
		    return this;
		}
	
	
	
		public ExtendedStatusRecord setRank(final Integer rank) {
		    this.rank = rank;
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
