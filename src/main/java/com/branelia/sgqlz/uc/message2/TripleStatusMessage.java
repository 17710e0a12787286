/*
 * Stores three optional integers and exchanges them with numbered entries 10, 20 and 30. Since
 * reading and writing act on the message argument, the shared INSTANCE from c() handles every
 * instance, and b() gives a new blank one.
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

public final class TripleStatusMessage implements o, v, Externalizable {

	static final TripleStatusMessage INSTANCE = new TripleStatusMessage();

	private Integer first;

	private Integer second;

	private Integer third;

	public TripleStatusMessage setFirst(Integer first) {
		this.first = first;
		return this;
	}

	public String a() {
		return TripleStatusMessage.class.getName();
	}

	public void a(l input, Object message) throws IOException {
		TripleStatusMessage real = (TripleStatusMessage) message;
		int number;
		// The loop ends when input.a(this) returns 0; known numbers overwrite their field and any
		// other number is passed to input.a(number, this).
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
		TripleStatusMessage real = (TripleStatusMessage) message;
		// Fields are written in the order 10, 20, 30 regardless of the order they were read in,
		// and each only when non-null.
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

	/**
	 * Returns true for every message, whatever its fields hold.
	 */
	public boolean a(Object message) {
		return true;
	}

	public TripleStatusMessage setSecond(Integer second) {
		this.second = second;
		return this;
	}

	public Object b() {
		return new TripleStatusMessage();
	}

	public v c() {
		return INSTANCE;
	}

	public TripleStatusMessage setThird(Integer third) {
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
