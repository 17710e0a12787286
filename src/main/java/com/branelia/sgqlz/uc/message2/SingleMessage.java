/*
 * Wraps one optional integer that is read from and written to a numbered entry 10. Reading and
 * writing use the message argument, so the shared INSTANCE from c() handles any instance, and b()
 * returns a new empty one.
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

public final class SingleMessage implements o, v, Externalizable {

	static final SingleMessage INSTANCE = new SingleMessage();

	private Integer first;

	public SingleMessage setFirst(Integer first) {
		this.first = first;
		return this;
	}

	public String a() {
		return SingleMessage.class.getName();
	}

	public void a(l input, Object message) throws IOException {
		SingleMessage real = (SingleMessage) message;
		int number;
		// Only number 10 is stored, and the last occurrence wins; every other number goes to
		// input.a(number, this).
		while ((number = input.a(this)) != 0) {
			switch (number) {
			case 10:
				real.first = input.g();
				break;
			default:
				input.a(number, this);
			}
		}
	}

	public void a(p output, Object message) throws IOException {
		SingleMessage real = (SingleMessage) message;
		// A null value is not written at all.
		if (real.first != null) {
			output.c(10, real.first, false);
		}
	}

	public boolean a(Object message) {
		return true;
	}

	public Object b() {
		return new SingleMessage();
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
