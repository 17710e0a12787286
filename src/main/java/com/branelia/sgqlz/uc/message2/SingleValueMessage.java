/*
 * Carries a single optional integer, exchanged as numbered entry 10. The read and write methods
 * act on the message argument, so c() can give back one shared INSTANCE, while b() gives a fresh
 * empty object.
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

public final class SingleValueMessage implements o, v, Externalizable {

	static final SingleValueMessage INSTANCE = new SingleValueMessage();

	private Integer first;

	public SingleValueMessage setFirst(Integer first) {
		this.first = first;
		return this;
	}

	public String a() {
		return SingleValueMessage.class.getName();
	}

	public void a(l input, Object message) throws IOException {
		SingleValueMessage real = (SingleValueMessage) message;
		int number;
		// Reads until input.a(this) returns 0, overwriting first for each number 10 and passing
		// other numbers to input.a(number, this).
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
		SingleValueMessage real = (SingleValueMessage) message;
		// Because a null value is left out, a fresh object reads it back as null.
		if (real.first != null) {
			output.c(10, real.first, false);
		}
	}

	public boolean a(Object message) {
		return true;
	}

	public Object b() {
		return new SingleValueMessage();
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
