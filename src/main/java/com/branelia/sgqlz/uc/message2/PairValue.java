/*
 * Carries two optional integers as field numbers 10 and 20 and converts them to and from numbered
 * fields. The reader loops until field number 0, overwrites a field if its number repeats and
 * hands unknown numbers to input.a(number, this). The writer emits only non-null fields, first
 * before second.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

//两个参数
public final class PairValue implements com.b.a.o,
		com.b.a.v, Externalizable {

	//字段
	private Integer first;
	private Integer second;

	/**
	 * Empty shared instance that c() returns.
	 */
	static final PairValue DEFAULT = new PairValue();

	/**
	 * for deserialization...
	 */
	public PairValue() {

		//参数1
		this.first = null;
		//参数2
		this.second = null;
	}

	/**
	 * setter for first:参数1.
	 */
	public final PairValue setFirst(Integer first) {
		this.first = first;
		return this;
	}

	/**
	 * setter for second:参数2.
	 */
	public final PairValue setSecond(Integer second) {
		this.second = second;
		return this;
	}

	public final void readExternal(ObjectInput in) throws IOException {
		com.b.a.h.a(in, this, this);
	}

	public final void writeExternal(ObjectOutput out) throws IOException {
		com.b.a.h.a(out, this, this);
	}

	public final String a() {
		return PairValue.class.getName();
	}

	public final void a(com.b.a.l input, Object o)
			throws IOException {
		PairValue m = (PairValue) o;
		for (int number = input.a(this);; number = input
				.a(this))
			switch (number) {
			case 0:
				return;
			case 10:
				m.first = input.g();
				break;
			case 20:
				m.second = input.g();
				break;
			default:
				input.a(number, this);
			}
	}

	public final void a(com.b.a.p output, Object o)
			throws IOException {
		PairValue m = (PairValue) o;
		// A field left null is not written, and a reader then keeps null for it.
		if (null != m.first) {
			output.c(10, m.first, false);
		}
		if (null != m.second) {
			output.c(20, m.second, false);
		}
	}

	/**
	 * Returns true for any object.
	 */
	public final boolean a(Object o) {
		return true;
	}

	public final Object b() {
		return new PairValue();
	}

	public final com.b.a.v c() {
		return DEFAULT;
	}

}
