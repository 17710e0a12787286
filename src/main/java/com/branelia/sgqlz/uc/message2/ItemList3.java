/*
 * Holds an optional list of HonorRankAward entries and reads and writes it under one repeated
 * number, 10. Each non-null entry is written as its own number-10 item using
 * HonorRankAward.schema(). On read, each number-10 item is appended in arrival order until the
 * input yields 0. Externalizable calls pass this object to h.a.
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
import java.util.Iterator;
import java.util.List;

public final class ItemList3 implements o, v, Externalizable {
	static final ItemList3 defaultInstance = new ItemList3();

	private List items;

	public final ItemList3 setItems(List items) {
		this.items = items;
		return this;
	}

	@Override
	public final String a() {
		return ItemList3.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		ItemList3 output = (ItemList3) message;

		int number = input.a(this);
		while (true) {
			switch (number) {
			case 0:
				return;
			case 10:
				// The list is made only when the first number 10 arrives, so a message with no
				// items reads back with items null, not empty. A list already present on the
				// target is appended to, not replaced.
				if (output.items == null) {
					output.items = new ArrayList();
				}
				output.items.add(input.a(null, HonorRankAward.schema()));
				break;
			default:
				input.a(number, this);
			}
			number = input.a(this);
		}
	}

	@Override
	public final void a(p output, Object message) throws IOException {
		ItemList3 input = (ItemList3) message;

		if (input.items != null) {
			Iterator iter = input.items.iterator();
			while (iter.hasNext()) {
				HonorRankAward item = (HonorRankAward) iter.next();
				// Null entries are dropped: [a, null, b] is written as two items and reads back as
				// [a, b]. An entry that is not a HonorRankAward throws ClassCastException at the
				// cast above.
				if (item != null) {
					output.a(10, item, HonorRankAward.schema(), true);
				}
			}
		}
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	@Override
	public final Object b() {
		return new ItemList3();
	}

	@Override
	public final v c() {
		return defaultInstance;
	}

	@Override
	public final void readExternal(ObjectInput in) throws IOException {
		h.a(in, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput out) throws IOException {
		h.a(out, this, this);
	}
}
