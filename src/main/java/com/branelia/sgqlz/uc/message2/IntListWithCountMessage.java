/*
 * Carries a list of integers plus one optional integer and moves them to and from numbered
 * entries: reading assigns values by number and writing emits each non-null value under its
 * number. The read and write methods act on the message passed to them rather than on this, so the
 * shared INSTANCE returned by c() can process any instance, while b() makes fresh empty ones.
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

public final class IntListWithCountMessage implements o, v, Externalizable {

	static final IntListWithCountMessage INSTANCE = new IntListWithCountMessage();

	private List<Integer> items;

	private Integer second;

	public IntListWithCountMessage setSecond(Integer second) {
		this.second = second;
		return this;
	}

	public IntListWithCountMessage setItems(List<Integer> items) {
		this.items = items;
		return this;
	}

	public String a() {
		return IntListWithCountMessage.class.getName();
	}

	public void a(l input, Object message) throws IOException {
		IntListWithCountMessage real = (IntListWithCountMessage) message;
		int number;
		while ((number = input.a(this)) != 0) {
			switch (number) {
			case 10:
				// The list is created only when a number-10 entry arrives, and entries are
				// appended to any list already set, not replacing it.
				if (real.items == null) {
					real.items = new ArrayList<Integer>();
				}
				real.items.add(input.g());
				break;
			case 20:
				real.second = input.g();
				break;
			default:
				input.a(number, this);
			}
		}
	}

	public void a(p output, Object message) throws IOException {
		IntListWithCountMessage real = (IntListWithCountMessage) message;
		// Null elements are skipped, so an empty or all-null list produces no output call and,
		// read back into a fresh object, leaves items null.
		if (real.items != null) {
			for (Integer item : real.items) {
				if (item != null) {
					output.c(10, item, true);
				}
			}
		}
		if (real.second != null) {
			output.c(20, real.second, false);
		}
	}

	public boolean a(Object message) {
		return true;
	}

	public Object b() {
		return new IntListWithCountMessage();
	}

	public v c() {
		return INSTANCE;
	}

	public final void readExternal(ObjectInput in) throws IOException {
		h.a(in, this, this);
	}

	public final void writeExternal(ObjectOutput out) throws IOException {
		h.a(out, this, this);
	}
}
