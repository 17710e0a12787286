/*
 * Holds a status entry with four Integers, one Long, an ItemListMessage6 and a list of TimedReward
 * under tags 10, 20, 30, 40, 60, 100 and 110. Reading loops over tags, assigning scalar fields,
 * replacing info with what input.a returns and appending list entries. Writing emits the non-null
 * fields in that tag order. The fields match ExtendedStatusRecord's by name and type, but kind,
 * count, level and rank use other tag numbers here.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

final public class StatusRecord implements com.b.a.o, com.b.a.v, Externalizable {

	@Override
	public String a() {
		return StatusRecord.class.getName();
	}
	
	@Override
	public void a(com.b.a.l input, Object o) throws IOException {
	    final StatusRecord msg = (StatusRecord)o;
	    int tag;
	    while (true) {
	        tag = input.a(this);
	        // Cases are independent, so tags may arrive in any order. A repeated scalar tag keeps
	        // the last value, and tags such as 50 that match no case go to input.a(tag, this).
	        switch (tag) {
	        case 0:
	            return;
	            
	        case 10: {
	            msg.kind = input.g();
	            break;
	        }
	        
	        case 20: {
	            msg.time = input.c();
	            break;
	        }
	        
	        case 30: {
	            msg.count = input.g();
	            break;
	        }
	        
	        case 40: {
	            msg.level = input.g();
	            break;
	        }
	        
	        case 60: {
	            msg.rank = input.g();
	            break;
	        }
	        
	        case 100: {
	            msg.info = input.a(msg.info, ItemListMessage6.getDefaultInstance());
	            break;
	        }
	        
	        case 110: {
	            // items stays null when no tag 110 is read. Otherwise each occurrence adds one
	            // entry after any already in a list supplied through setItems.
	            if (msg.items == null)
	                msg.items = new ArrayList();
	            msg.items.add(input.a((TimedReward)null, TimedReward.schema()));
	            break;
	        }
	        
	        default:
	            input.a(tag, this);
	        }
	    }
	}
	
	@Override
	public void a(com.b.a.p output, Object o) throws IOException {
	    final StatusRecord msg = (StatusRecord)o;
	    if (msg.kind != null)
	        output.c(10, msg.kind, false);
	    if (msg.time != null)
	        output.b(20, msg.time.longValue(), false);
	    if (msg.count != null)
	        output.c(30, msg.count, false);
	    if (msg.level != null)
	        output.c(40, msg.level, false);
	    if (msg.rank != null)
	        output.c(60, msg.rank, false);
	    if (msg.info != null)
	        output.a(100, msg.info, ItemListMessage6.getDefaultInstance(), false);
	    if (msg.items != null) {
	        // The unchecked cast means a non-TimedReward element throws ClassCastException here.
	        // Null elements are skipped, so a three-element list with one null writes two entries.
	        for (TimedReward item : (List<TimedReward>)msg.items) {
	            if (item != null)
	                output.a(110, item, TimedReward.schema(), true);
	        }
	    }
	}
	
	@Override
	public boolean a(Object o) {
	    return true;
	}
	
	@Override
	public Object b() {
	    return new StatusRecord();
	}
	
	/**
	 * One shared mutable instance is returned by every c() call, so a setter called on it affects
	 * all holders.
	 */
	static final StatusRecord DEFAULT = new StatusRecord();
	
	@Override
	public com.b.a.v c() {
	    return DEFAULT;
	}

	
	private Integer kind;
	private Long time;
	private Integer count;
	private Integer level;
	private Integer rank;
	private ItemListMessage6 info;
	private java.util.List items;
	
		public StatusRecord setKind(final Integer kind) {
		    this.kind = kind;
		    return this;
		}
	
	
	
		public StatusRecord setTime(final Long time) {
		    this.time = time;
		    return this;
		}
	
	
	
		public StatusRecord setCount(final Integer count) {
		    this.count = count;
		    return this;
		}
	
	
	
		public StatusRecord setLevel(final Integer level) {
		    this.level = level;
		    return this;
		}
	
	
	
		public StatusRecord setRank(final Integer rank) {
		    this.rank = rank;
		    return this;
		}
	
	
	
		public StatusRecord setInfo(final ItemListMessage6 info) {
		    this.info = info;
		    return this;
		}
	
	
	
		public StatusRecord setItems(final java.util.List items) {
		    this.items = items;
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
