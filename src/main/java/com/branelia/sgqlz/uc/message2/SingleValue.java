/*
 * Wraps one optional integer exchanged as field number 10. Reading loops until field number 0,
 * keeps the last value if 10 repeats and passes other numbers to input.a(number, this). Writing
 * sends the value only when it is non-null.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

//单个参数
public final class SingleValue implements com.b.a.o,
		com.b.a.v, Externalizable {

	//参数1
	private Integer first;

	/**
	 * Shared instance with a null value, returned by c().
	 */
	static final SingleValue DEFAULT = new SingleValue();

	/**
	 * for deserialization...
	 */
	public SingleValue() {

		this.first = null;
	}

	/**
	 * setter for first:参数1.
	 */
	public final SingleValue setFirst(Integer first) {
		this.first = first;
		return this;
	}

	public final void readExternal(ObjectInput in) throws IOException {
		com.b.a.h.a(in, this, this);
	}

	public final void writeExternal(ObjectOutput out) throws IOException {
		com.b.a.h.a(out, this, this);
	}

	public final String a() {
		return SingleValue.class.getName();
	}

	public final void a(com.b.a.l input, Object o)
			throws IOException {
		SingleValue m = (SingleValue) o;
		for (int number = input.a(this);; number = input
				.a(this))
			switch (number) {
			case 0:
				return;
			case 10:
				m.first = input.g();
				break;
			default:
				input.a(number, this);
			}
	}

	public final void a(com.b.a.p output, Object o)
			throws IOException {
		SingleValue m = (SingleValue) o;
		// A null value produces a message with no fields, which reads back as null.
		if (null != m.first) {
			output.c(10, m.first, false);
		}
	}

	public final boolean a(Object o) {
		return true;
	}

	/**
	 * Each call builds a fresh, empty instance.
	 */
	public final Object b() {
		return new SingleValue();
	}

	public final com.b.a.v c() {
		return DEFAULT;
	}

}
