/*
 * Holds one optional Integer, count, with matching read and write steps and Externalizable hooks
 * that pass this object to h.a. The writer sends count under number 10 only when it is set. The
 * reader loops over numbers from the input until 0 and assigns count when 10 shows up, so the two
 * sides stay tied to that number.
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

public final class CountInfo implements o, v, Externalizable {
	static final CountInfo defaultInstance = new CountInfo();

	private Integer count;

	/**
	 * Returns this so calls can chain; null clears the field and makes the writer send nothing.
	 */
	public final CountInfo setCount(Integer count) {
		this.count = count;
		return this;
	}

	@Override
	public final String a() {
		return CountInfo.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		CountInfo output = (CountInfo) message;

		int number = input.a(this);
		while (true) {
			switch (number) {
			case 0:
				return;
			case 10:
				output.count = input.g();
				break;
			default:
				input.a(number, this);
			}
			number = input.a(this);
		}
	}

	@Override
	public final void a(p output, Object message) throws IOException {
		CountInfo input = (CountInfo) message;

		if (input.count != null) {
			output.c(10, input.count, false);
		}
	}

	@Override
	public final boolean a(Object message) {
		// Returns true for every message, whatever fields are set or null.
		return true;
	}

	@Override
	public final Object b() {
		// Builds a new instance with count null, unlike c(), which returns the single shared
		// defaultInstance.
		return new CountInfo();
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
