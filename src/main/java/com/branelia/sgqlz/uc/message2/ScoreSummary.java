/*
 * Holds three optional integers as field numbers 10, 20 and 30 and maps them to and from numbered
 * fields. The read method loops until field number 0, and the write method emits the non-null
 * fields in ascending number order. Java serialization goes through readExternal and
 * writeExternal, which hand the stream and this object to com.b.a.h.a, so it shares this layout.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ScoreSummary implements com.b.a.o,
		com.b.a.v, Externalizable {

	//字段
	private Integer first;
	private Integer second;
	private Integer third;

	/**
	 * Empty instance returned by c().
	 */
	static final ScoreSummary DEFAULT = new ScoreSummary();

	/**
	 * for deserialization...
	 */
	public ScoreSummary() {

		this.first = null;
		this.second = null;
		this.third = null;
	}

	/**
	 * setter for first.
	 */
	public final ScoreSummary setFirst(Integer first) {
		this.first = first;
		return this;
	}

	/**
	 * setter for second.
	 */
	public final ScoreSummary setSecond(Integer second) {
		this.second = second;
		return this;
	}

	/**
	 * setter for third.
	 */
	public final ScoreSummary setThird(Integer third) {
		this.third = third;
		return this;
	}

	public final void readExternal(ObjectInput in) throws IOException {
		com.b.a.h.a(in, this, this);
	}

	public final void writeExternal(ObjectOutput out) throws IOException {
		com.b.a.h.a(out, this, this);
	}

	public final String a() {
		return ScoreSummary.class.getName();
	}

	public final void a(com.b.a.l input, Object o)
			throws IOException {
		ScoreSummary m = (ScoreSummary) o;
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
			default:
				// Any field number other than 0, 10, 20 or 30 is passed to input.a with this
				// schema.
				input.a(number, this);
			}
	}

	public final void a(com.b.a.p output, Object o)
			throws IOException {
		ScoreSummary m = (ScoreSummary) o;
		if (null != m.first) {
			output.c(10, m.first, false);
		}
		if (null != m.second) {
			output.c(20, m.second, false);
		}
		if (null != m.third) {
			output.c(30, m.third, false);
		}
	}

	/**
	 * Returns true whatever the argument.
	 */
	public final boolean a(Object o) {
		return true;
	}

	public final Object b() {
		return new ScoreSummary();
	}

	public final com.b.a.v c() {
		return DEFAULT;
	}

}
