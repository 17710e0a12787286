/*
 * Holds two optional integers and converts them both ways against numbered entries, using number
 * 10 for first and 20 for second. The read and write methods act on the message passed in, so the
 * shared INSTANCE returned by c() serves any instance, and b() returns a new empty one.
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

public final class PairStatusMessage implements o, v, Externalizable {

	static final PairStatusMessage INSTANCE = new PairStatusMessage();

	private Integer first;

	private Integer second;

	public PairStatusMessage setFirst(Integer first) {
		this.first = first;
		return this;
	}

	public String a() {
		return PairStatusMessage.class.getName();
	}

	public void a(l input, Object message) throws IOException {
		PairStatusMessage real = (PairStatusMessage) message;
		int number;
		// Any number besides 10 and 20 is given to input.a(number, this); values already set
		// survive when their number is absent.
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
		PairStatusMessage real = (PairStatusMessage) message;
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

	public PairStatusMessage setSecond(Integer second) {
		this.second = second;
		return this;
	}

	public Object b() {
		return new PairStatusMessage();
	}

	public v c() {
		return INSTANCE;
	}

	/**
	 * readExternal and writeExternal both pass this to h.a in both argument places.
	 */
	public final void readExternal(ObjectInput in) throws IOException {
		h.a(in, this, this);
	}

	public final void writeExternal(ObjectOutput out) throws IOException {
		h.a(out, this, this);
	}
}
