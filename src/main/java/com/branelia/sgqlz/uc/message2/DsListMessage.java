/*
 * Holds a list of TimedReward entries under tag 10 and one ItemListMessage6 under tag 20. Each
 * tag-10 occurrence appends one entry, creating the list on first use, and tag 20 passes the
 * current info to input.a and keeps what it returns. The writer emits one tag-10 entry per
 * non-null element, then info if set.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

final public class DsListMessage implements com.b.a.o, com.b.a.v, Externalizable {

	@Override
	public String a() {
		return DsListMessage.class.getName();
	}
	
	@Override
	public void a(com.b.a.l input, Object o) throws IOException {
	    final DsListMessage msg = (DsListMessage)o;
	    int tag;
	    while (true) {
	        tag = input.a(this);
	        switch (tag) {
	        case 0:
	            return;
	            
	        case 10: {
	            // Entries are appended, not replaced. Reading three entries into an object whose
	            // list already holds two leaves five, and a list given to setItems is itself
	            // grown.
	            if (msg.items == null)
	                msg.items = new ArrayList();
	            msg.items.add(input.a((TimedReward)null, TimedReward.schema()));
	            break;
	        }
	        
	        case 20: {
	            msg.info = input.a(msg.info, ItemListMessage6.getDefaultInstance());
	            break;
	        }
	        
	        default:
	            input.a(tag, this);
	        }
	    }
	}
	
	@Override
	public void a(com.b.a.p output, Object o) throws IOException {
	    final DsListMessage msg = (DsListMessage)o;
	    if (msg.items != null) {
	        for (TimedReward item : (List<TimedReward>)msg.items) {
	            // Null elements are skipped, so a list [x, null, y] writes two entries and reads
	            // back as [x, y]. A non-TimedReward element fails the cast in this loop with
	            // ClassCastException.
	            if (item != null)
	                output.a(10, item, TimedReward.schema(), true);
	        }
	    }
	    if (msg.info != null)
	        output.a(20, msg.info, ItemListMessage6.getDefaultInstance(), false);
	}
	
	@Override
	public boolean a(Object o) {
	    return true;
	}
	
	@Override
	public Object b() {
	    return new DsListMessage();
	}
	
	static final DsListMessage DEFAULT = new DsListMessage();
	
	@Override
	public com.b.a.v c() {
	    return DEFAULT;
	}

	private java.util.List items;
	private ItemListMessage6 info;
	
		public DsListMessage setItems(final java.util.List items) {
		    this.items = items;
		    return this;
		}
	
	
	
		public DsListMessage setInfo(final ItemListMessage6 info) {
		    this.info = info;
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
