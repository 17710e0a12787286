/*
 * Carries an optional integer and an optional string, read from input and written to output under
 * numbers 10 and 20. The read and write methods work on the message argument, not on this, so the
 * shared INSTANCE from c() serves every instance and b() supplies new empty ones.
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

public final class LabeledMessage implements o, v, Externalizable {

	static final LabeledMessage INSTANCE = new LabeledMessage();

	private Integer first;

	private String label;

	public LabeledMessage setFirst(Integer first) {
		this.first = first;
		return this;
	}

	public LabeledMessage setLabel(String label) {
		this.label = label;
		return this;
	}

	public String a() {
		return LabeledMessage.class.getName();
	}

	public void a(l input, Object message) throws IOException {
		LabeledMessage real = (LabeledMessage) message;
		int number;
		// Loops until input.a(this) returns 0; a repeated number overwrites the field, and unknown
		// numbers are handed to input.a(number, this).
		while ((number = input.a(this)) != 0) {
			switch (number) {
			case 10:
				real.first = input.g();
				break;
			case 20:
				real.label = input.i();
				break;
			default:
				input.a(number, this);
			}
		}
	}

	public void a(p output, Object message) throws IOException {
		LabeledMessage real = (LabeledMessage) message;
		// Null fields are left out of the output, so a missing value reads back into a fresh
		// object as null.
		if (real.first != null) {
			output.c(10, real.first, false);
		}
		if (real.label != null) {
			output.a(20, real.label, false);
		}
	}

	public boolean a(Object message) {
		return true;
	}

	public Object b() {
		return new LabeledMessage();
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
