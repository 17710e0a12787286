/*
 * Wraps a single list of long values, read from input and written to output with each element as
 * its own number-10 entry. The read and write methods act on the message argument, so the shared
 * INSTANCE from c() handles any instance, and b() gives a new empty one.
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

public final class LongListMessage2 implements o, v, Externalizable {

	static final LongListMessage2 INSTANCE = new LongListMessage2();

	private List<Long> items;

	public LongListMessage2 setItems(List<Long> items) {
		this.items = items;
		return this;
	}

	public String a() {
		return LongListMessage2.class.getName();
	}

	public void a(l input, Object message) throws IOException {
		LongListMessage2 real = (LongListMessage2) message;
		int number;
		while ((number = input.a(this)) != 0) {
			switch (number) {
			case 10:
				// Created lazily, so input with no number-10 entry leaves items null; new values
				// are appended after any already present.
				if (real.items == null) {
					real.items = new ArrayList<Long>();
				}
				real.items.add(input.c());
				break;
			default:
				input.a(number, this);
			}
		}
	}

	public void a(p output, Object message) throws IOException {
		LongListMessage2 real = (LongListMessage2) message;
		if (real.items != null) {
			for (Long item : real.items) {
				// Skipping nulls keeps item.longValue() from throwing NullPointerException; those
				// elements are simply dropped from the output.
				if (item != null) {
					output.b(10, item.longValue(), true);
				}
			}
		}
	}

	public boolean a(Object message) {
		return true;
	}

	public Object b() {
		return new LongListMessage2();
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
