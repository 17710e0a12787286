/*
 * Holds a code, a total and a list of TimedReward items under numbers 10, 20 and 30, written when
 * non-null and read back until input.a yields 0. The class has no setters, so its fields are
 * filled only by the read loop, and its getters replace null with 0 or an empty list.
 * getSerializer and c() both return the shared INSTANCE.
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

public final class ResultListMessage implements o, v, Externalizable {

	static final ResultListMessage INSTANCE = new ResultListMessage();
	private Integer code;

	private Integer total;

	private List items;

	
	

	public static v getSerializer()
	{
		return INSTANCE;
	}
	
	/**
	 * Returns null when no items were read; otherwise index must be within the list's size, as
	 * List.get requires.
	 */
	public final TimedReward getItem(int index)
	{
		if(items == null) return null;
		return (TimedReward)items.get(index);
	}
	
	@Override
	public final String a() {
		return ResultListMessage.class.getName();
	}
	

	@Override
	public final Object b() {
		return new ResultListMessage();
	}
	
	@Override
	public final v c() {
		return INSTANCE;
	}

	
	@Override
	public final void a(final p output, final Object message) throws IOException {
		final ResultListMessage obj = (ResultListMessage) message;
		if (obj.code != null) {
			output.c(10,obj.code,false);
		}
		if (obj.total != null) {
			output.c(20,obj.total,false);
		}
		if (obj.items != null) {
			for (TimedReward co : (List<TimedReward>) obj.items) {
				if (co != null) {
				output.a(30,co,TimedReward.schema(),true);                                
				}
			}
		}
	}
	
	@Override
	public final void a(final l input, final Object message) throws IOException {
		final ResultListMessage obj = (ResultListMessage) message;
		// reads fields until the end tag 0
		for (int number = input.a(this);; number = input.a(this))
		{
			switch (number)
			{
				case 0:
					return;
				case 10:
					obj.code =input.g();
					break;
				case 20:
					obj.total =input.g();
					break;
				case 30:
					if (obj.items == null) {
						obj.items = new ArrayList<TimedReward>();
					}
					// Each item comes from input.a with a null first argument and
					// TimedReward.schema(), cast to TimedReward; the list appears on the first 30.
					obj.items.add((TimedReward)input.a(null,TimedReward.schema()));                                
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

	public final Integer getCode() {
		// A null code reads as 0, so a missing code and a code of 0 look the same; getTotal does
		// likewise.
		return code == null ? 0 : code;
	}

	public final Integer getTotal() {
		return total == null ? 0 : total;
	}

	public final boolean hasItems() {
		// True once at least one 30 has been read, since the list exists only then.
		return items == null ? false : true;
	}

	public final List getItems() {
		// A null list yields a new empty ArrayList on each call, so additions to it are not kept.
		return items == null ? new ArrayList() : items;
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
