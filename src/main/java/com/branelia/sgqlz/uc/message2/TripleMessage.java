/*
 * Holds three optional integers and maps them to numbers 10, 20 and 30 in both directions. The
 * read and write methods work on the message argument, so the shared INSTANCE from c() serves any
 * instance; b() returns a new empty object, and readExternal and writeExternal pass this twice to
 * h.a.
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

public final class TripleMessage implements o, v, Externalizable {

	static final TripleMessage INSTANCE = new TripleMessage();

	private Integer first;

	private Integer second;

	private Integer third;

	public TripleMessage setFirst(Integer first) {
		this.first = first;
		return this;
	}

	public String a() {
		return TripleMessage.class.getName();
	}

	public void a(l input, Object message) throws IOException {
		TripleMessage real = (TripleMessage) message;
		int number;
		// Each of 10, 20 and 30 overwrites its field, and the last occurrence wins; fields whose
		// numbers never appear keep their earlier values.
		while ((number = input.a(this)) != 0) {
			switch (number) {
			case 10:
				real.first = input.g();
				break;
			case 20:
				real.second = input.g();
				break;
			case 30:
				real.third = input.g();
				break;
			default:
				input.a(number, this);
			}
		}
	}

	public void a(p output, Object message) throws IOException {
		TripleMessage real = (TripleMessage) message;
		// Output order is fixed at 10, 20, 30, and null fields are skipped.
		if (real.first != null) {
			output.c(10, real.first, false);
		}
		if (real.second != null) {
			output.c(20, real.second, false);
		}
		if (real.third != null) {
			output.c(30, real.third, false);
		}
	}

	public boolean a(Object message) {
		return true;
	}

	public TripleMessage setSecond(Integer second) {
		this.second = second;
		return this;
	}

	public Object b() {
		return new TripleMessage();
	}

	public v c() {
		return INSTANCE;
	}

	public TripleMessage setThird(Integer third) {
		this.third = third;
		return this;
	}

	public final void readExternal(ObjectInput in) throws IOException {
		h.a(in, this, this);
	}

	public final void writeExternal(ObjectOutput out) throws IOException {
		h.a(out, this, this);
	}
}
