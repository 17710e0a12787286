/*
 * Holds a type number and a list of ThreeValueMessage items, with chaining setters for both, and
 * serializes itself. Each key-20 occurrence in the input appends one new element. On write, each
 * non-null element goes out separately under key 20. getTypeValue and getItems give 0 and an empty
 * list when the fields are unset.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RankList2 implements com.b.a.o, com.b.a.v, Externalizable {
	static final RankList2 INSTANCE = new RankList2();

	public final static com.b.a.v getInstance() {
		return INSTANCE;
	}

	public final RankList2 setType(Integer type) {
		this.type = type;
		return this;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show up in what is written;
	 * its elements must be ThreeValueMessage instances or the writer's cast throws
	 * ClassCastException.
	 */
	public final RankList2 setItems(List items) {
		this.items = items;
		return this;
	}

	private Integer type;

	private List items;


	@Override
	public final String a() {
		return RankList2.class.getName();
	}

	@Override
	public final void a(com.b.a.l input, Object obj) throws IOException {
		RankList2 output = (RankList2) obj;
		int last = 0;
		while ((last = input.a(this)) != 0) {
			switch (last) {
			case 10:
				output.type = input.g();
				break;
			case 20:
				if (null == output.items) {
					output.items = new ArrayList();
				}
				// Passing null instead of an existing object yields a new element each time, which
				// is appended rather than replacing earlier ones.
				output.items.add((ThreeValueMessage) input.a(null,
						ThreeValueMessage.getDefaultInstance()));
				break;
			default:
				input.a(last, this);
				break;
			}
		}
	}

	@Override
	public final void a(com.b.a.p output, Object obj) throws IOException {
		RankList2 input = (RankList2) obj;
		if (null != input.type) {
			output.c(10, input.type, false);
		}

		if (null != input.items) {
			// Null elements are skipped, so writing and then reading a list that holds nulls gives
			// back a shorter list.
			for (Iterator it = input.items.iterator(); it.hasNext();) {
				ThreeValueMessage iter = (ThreeValueMessage) it.next();
				if (null != iter) {
					output.a(20, iter, ThreeValueMessage.getDefaultInstance(),
							true);
				}
			}
		}
	}

	@Override
	public final boolean a(Object input) {
		return true;
	}

	@Override
	public final Object b() {
		return new RankList2();
	}

	@Override
	public final com.b.a.v c() {
		return INSTANCE;
	}

	public final Integer getTypeValue() {
		return null == type ? 0 : type;
	}

	public final boolean hasItems() {
		return null != items;
	}

	/**
	 * Returns the stored list itself when set; when unset, a new empty list is returned on each
	 * call and not stored, so adding to it does not change this message.
	 */
	public final List getItems() {
		return null == items ? new ArrayList() : items;
	}

	@Override
	public final void readExternal(ObjectInput in) throws IOException {
		com.b.a.h.a(in, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput out) throws IOException {
		com.b.a.h.a(out, this, this);
	}
}
