/*
 * Carries four optional integers as field numbers 10, 20, 30 and 40 and converts them to and from
 * numbered fields. All four start null, and unlike ConfigUpdate no field has a default, so the
 * writer sends every non-null value, 1 included. Reading stops at field number 0; a repeated
 * number overwrites the earlier value, and an unknown one goes to input.a(number, this).
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

//四个参数
public final class QuadValue implements com.b.a.o,
		com.b.a.v, Externalizable {

	//字段
	private Integer first;
	private Integer second;
	private Integer third;
	private Integer fourth;

	/**
	 * Shared instance with all four fields null, returned by c().
	 */
	static final QuadValue DEFAULT = new QuadValue();

	/**
	 * for deserialization...
	 */
	public QuadValue() {

		//参数1
		this.first = null;
		//参数2
		this.second = null;
		//参数3
		this.third = null;
		//参数4
		this.fourth = null;
	}

	/**
	 * setter for first:参数1.
	 */
	public final QuadValue setFirst(Integer first) {
		this.first = first;
		return this;
	}

	/**
	 * setter for second:参数2.
	 */
	public final QuadValue setSecond(Integer second) {
		this.second = second;
		return this;
	}

	/**
	 * setter for third:参数3.
	 */
	public final QuadValue setThird(Integer third) {
		this.third = third;
		return this;
	}

	/**
	 * setter for fourth:参数4.
	 */
	public final QuadValue setFourth(Integer fourth) {
		this.fourth = fourth;
		return this;
	}

	public final void readExternal(ObjectInput in) throws IOException {
		com.b.a.h.a(in, this, this);
	}

	public final void writeExternal(ObjectOutput out) throws IOException {
		com.b.a.h.a(out, this, this);
	}

	public final String a() {
		return QuadValue.class.getName();
	}

	public final void a(com.b.a.l input, Object o)
			throws IOException {
		QuadValue m = (QuadValue) o;
		// input.a(this) is called once before the first pass and again after each field, so a
		// stream that starts with 0 leaves every field null.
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
			case 30:
				m.third = input.g();
				break;
			case 40:
				m.fourth = input.g();
				break;
			default:
				input.a(number, this);
			}
	}

	public final void a(com.b.a.p output, Object o)
			throws IOException {
		QuadValue m = (QuadValue) o;
		if (null != m.first) {
			output.c(10, m.first, false);
		}
		if (null != m.second) {
			output.c(20, m.second, false);
		}
		if (null != m.third) {
			output.c(30, m.third, false);
		}
		if (null != m.fourth) {
			output.c(40, m.fourth, false);
		}
	}

	/**
	 * Accepts any object.
	 */
	public final boolean a(Object o) {
		return true;
	}

	public final Object b() {
		return new QuadValue();
	}

	public final com.b.a.v c() {
		return DEFAULT;
	}

}
