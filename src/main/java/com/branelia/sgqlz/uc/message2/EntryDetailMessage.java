/*
 * Holds an id, a state, one ItemListMessage6 detail and a list of TimedReward entries, numbered
 * 10, 30, 100 and 110. Writing passes each non-null field, then every non-null entry with
 * TimedReward.schema(); reading fills the same fields until input.a yields 0. readExternal and
 * writeExternal hand this object to h.a.
 */
package com.branelia.sgqlz.uc.message2;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class EntryDetailMessage implements o, v, Externalizable {

	public EntryDetailMessage(){}
	
	/**
	 * Shared instance that c() returns, while b() makes a new one.
	 */
	static final EntryDetailMessage INSTANCE = new EntryDetailMessage();
	private Long id; 
	private Integer state;

	public final EntryDetailMessage setId(Long id) {
		this.id = id;
		return this;
	}
	
	private ItemListMessage6 detail;    
	private List entries;
	
	public final EntryDetailMessage setState(Integer state) {
		this.state = state;
		return this;
	}
	
	public final EntryDetailMessage setDetail(ItemListMessage6 detail) {
		this.detail = detail;
		return this;
	}
	
	/**
	 * Stores the caller's list as is; the write loop casts each element to TimedReward, so other
	 * types throw ClassCastException.
	 */
	public final EntryDetailMessage setEntries(List entries) {
		this.entries = entries;
		return this;
	}	
	
	@Override
	public final String a() {
		return EntryDetailMessage.class.getName();
	}
	

	@Override
	public final Object b() {
		return new EntryDetailMessage();
	}
	
	@Override
	public final v c() {
		return INSTANCE;
	}

	/**
	 * The detail is written through ItemListMessage6's default instance rather than a schema()
	 * call, unlike the TimedReward entries.
	 */
	@Override
	public final void a(final p output, final Object message) throws IOException {
		final EntryDetailMessage obj = (EntryDetailMessage) message;
		if (obj.id != null) {
			output.b(10,obj.id,false);
		}
		if (obj.state != null) {
			output.c(30,obj.state,false);
		}
		if (obj.detail != null) {
			output.a(100,obj.detail, ItemListMessage6.getDefaultInstance(),false);                        
		}
		if (obj.entries != null) {
			// Null entries are skipped; each remaining entry is passed with true as the last
			// argument, unlike the single fields, which pass false.
			for (TimedReward co : (List<TimedReward>) obj.entries) {
				if (co != null) {
				output.a(110,co,TimedReward.schema(),true);                                
				}
			}
		}
	}
	
	@Override
	public final void a(final l input, final Object message) throws IOException {
		final EntryDetailMessage obj = (EntryDetailMessage) message;
		// reads fields until the end tag 0
		for (int number = input.a(this);; number = input.a(this))
		{
			switch (number)
			{
				case 0:
					return;
				case 10:
					obj.id =input.c();
					break;
				case 30:
					obj.state =input.g();
					break;
				case 100:
					// The current detail is passed back to input.a, while each entry below starts
					// from null, so a second 100 is given the detail from the first.
					obj.detail =input.a(obj.detail, ItemListMessage6.getDefaultInstance() );                        
					break;
				case 110:
					// The list is made only on the first 110, so input without entries leaves it
					// null, and entries are appended to any list already set.
					if (obj.entries == null) {
						obj.entries = new ArrayList<TimedReward>();
					}
					obj.entries.add((TimedReward)input.a(null,TimedReward.schema()));                                
					break;
				default:
					input.a(number, this); 
					break;
			}
		}		
	}

	@Override
	public final boolean a(final Object message) {
		return true;
	}

	@Override
	public final void readExternal(final ObjectInput in) throws IOException {
		h.a(in, this, this);
	}

	@Override
	public final void writeExternal(final ObjectOutput out) throws IOException {
		h.a(out, this, this);
	}
}
