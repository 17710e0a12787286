/*
 * Holds one optional Integer, ackCode, with its own read and write steps and the Externalizable
 * hooks, which hand this object to h.a twice. Writing emits ackCode under number 10 only when it
 * is non-null. Reading takes numbers from the input until it gets 0 and sets ackCode on 10, so
 * both sides must keep the same number.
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

public final class AckCodeInfo implements o, v, Externalizable {
	/**
	 * Every caller of c() gets this one shared object, so a setter called on it changes it for all
	 * of them.
	 */
	static final AckCodeInfo defaultInstance = new AckCodeInfo();

	private Integer ackCode;

	public final AckCodeInfo setAckCode(Integer ackCode) {
		this.ackCode = ackCode;
		return this;
	}

	@Override
	public final String a() {
		return AckCodeInfo.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		// The cast throws ClassCastException for any other type. Fields are filled on the passed
		// message, not on this, and a field whose number never arrives keeps its earlier value.
		AckCodeInfo output = (AckCodeInfo) message;

		int number = input.a(this);
		while (true) {
			switch (number) {
			case 0:
				return;
			case 10:
				output.ackCode = input.g();
				break;
			default:
				input.a(number, this);
			}
			number = input.a(this);
		}
	}

	@Override
	public final void a(p output, Object message) throws IOException {
		AckCodeInfo input = (AckCodeInfo) message;

		if (input.ackCode != null) {
			output.c(10, input.ackCode, false);
		}
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	@Override
	public final Object b() {
		return new AckCodeInfo();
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
