/*
 * Stores two optional integers and converts them to and from numbered entries 10 and 20. Reading
 * and writing act on the message argument, so the shared INSTANCE from c() handles any instance,
 * b() gives a new empty one, and Java serialization goes through h.a with this in both argument
 * places.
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

public final class PairMessage2 implements o, v, Externalizable {

	static final PairMessage2 INSTANCE = new PairMessage2();

	private Integer first;

	private Integer second;

	public PairMessage2 setFirst(Integer first) {
		this.first = first;
		return this;
	}

	public String a() {
		return PairMessage2.class.getName();
	}

	public void a(l input, Object message) throws IOException {
		PairMessage2 real = (PairMessage2) message;
		int number;
		// Stops when input.a(this) yields 0; a repeated number keeps the last value, and other
		// numbers go to input.a(number, this).
		while ((number = input.a(this)) != 0) {
			switch (number) {
			case 10:
				real.first = input.g();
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
		PairMessage2 real = (PairMessage2) message;
		// Null means absent: such a field produces no output call.
		if (real.first != null) {
			output.c(10, real.first, false);
		}
		if (real.second != null) {
			output.c(20, real.second, false);
		}
	}

	public boolean a(Object message) {
		return true;
	}

	public PairMessage2 setSecond(Integer second) {
		this.second = second;
		return this;
	}

	public Object b() {
		return new PairMessage2();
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
