/*
 * Holds two optional integers and a list of SequenceTitleMessage items, exchanged with numbered
 * entries: numbers 10 and 20 carry the integers, and each number-30 entry carries one nested item.
 * The read and write methods work on the message argument, not on this, so the shared INSTANCE
 * from c() serves every instance while b() creates empty ones.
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

public final class PairListMessage implements o, v, Externalizable {

	static final PairListMessage INSTANCE = new PairListMessage();

	private Integer first;

	private Integer second;

	/**
	 * setItems stores the given list itself, not a copy; reading appends to it and creates a list
	 * only on the first number-30 entry.
	 */
	private List<SequenceTitleMessage> items;

	public PairListMessage setFirst(Integer first) {
		this.first = first;
		return this;
	}

	public PairListMessage setItems(List<SequenceTitleMessage> items) {
		this.items = items;
		return this;
	}

	public String a() {
		return PairListMessage.class.getName();
	}

	public void a(l input, Object message) throws IOException {
		PairListMessage real = (PairListMessage) message;
		int number;
		while ((number = input.a(this)) != 0) {
			switch (number) {
			case 10:
				real.first = input.g();
				break;
			case 20:
				real.second = input.g();
				break;
			case 30:
				if (real.items == null) {
					real.items = new ArrayList<SequenceTitleMessage>();
				}
				// Each nested item comes from input.a with
				// SequenceTitleMessage.getDefaultInstance() and is cast, one item per entry.
				real.items.add((SequenceTitleMessage) input.a(null,
						SequenceTitleMessage.getDefaultInstance()));
				break;
			default:
				input.a(number, this);
			}
		}
	}

	public void a(p output, Object message) throws IOException {
		PairListMessage real = (PairListMessage) message;
		if (real.first != null) {
			output.c(10, real.first, false);
		}
		if (real.second != null) {
			output.c(20, real.second, false);
		}
		if (real.items != null) {
			// Null items are skipped; the rest are written in list order under number 30, after
			// the two integers.
			for (SequenceTitleMessage item : real.items) {
				if (item != null) {
					output.a(30, item,
							SequenceTitleMessage.getDefaultInstance(), true);
				}
			}
		}
	}

	public boolean a(Object message) {
		return true;
	}

	public PairListMessage setSecond(Integer second) {
		this.second = second;
		return this;
	}

	public Object b() {
		return new PairListMessage();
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
