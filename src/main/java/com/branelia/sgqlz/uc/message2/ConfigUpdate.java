/*
 * Holds four optional integers under field numbers 10 to 40 and converts them to and from numbered
 * fields. Unlike the first three, fourth starts at DEFAULT_VALUE rather than null, so a message
 * that lacks field 40 reads back with fourth equal to 1. The writer omits any null field, and it
 * also omits fourth when it is the very DEFAULT_VALUE object.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ConfigUpdate implements com.b.a.o,
		com.b.a.v, Externalizable {

	//字段
	private Integer first;
	private Integer second;
	private Integer third;
	private Integer fourth;

	static final ConfigUpdate DEFAULT = new ConfigUpdate();
	//fourth字段的默认值
	static final Integer DEFAULT_VALUE = new Integer(1);

	/**
	 * for deserialization...
	 */
	public ConfigUpdate() {

		this.first = null;
		this.second = null;
		this.third = null;
		// Starting fourth at the shared DEFAULT_VALUE object lets the writer's identity check
		// recognise an untouched value and skip it.
		this.fourth = ConfigUpdate.DEFAULT_VALUE;
	}

	/**
	 * setter for first.
	 */
	public final ConfigUpdate setFirst(Integer first) {
		this.first = first;
		return this;
	}

	/**
	 * setter for second.
	 */
	public final ConfigUpdate setSecond(Integer second) {
		this.second = second;
		return this;
	}

	/**
	 * setter for third.
	 */
	public final ConfigUpdate setThird(Integer third) {
		this.third = third;
		return this;
	}

	/**
	 * setter for fourth.
	 */
	public final ConfigUpdate setFourth(Integer fourth) {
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
		return ConfigUpdate.class.getName();
	}

	public final void a(com.b.a.l input, Object o)
			throws IOException {
		ConfigUpdate m = (ConfigUpdate) o;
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
		ConfigUpdate m = (ConfigUpdate) o;
		if (null != m.first) {
			output.c(10, m.first, false);
		}
		if (null != m.second) {
			output.c(20, m.second, false);
		}
		if (null != m.third) {
			output.c(30, m.third, false);
		}
		// The != compares object identity, so field 40 is skipped only while fourth still holds
		// the DEFAULT_VALUE instance itself. A freshly built object therefore writes no field 40,
		// and reading it back restores 1 from the constructor.
		if (null != m.fourth
				&& DEFAULT_VALUE != m.fourth) {
			output.c(40, m.fourth, false);
		}
	}

	public final boolean a(Object o) {
		return true;
	}

	public final Object b() {
		return new ConfigUpdate();
	}

	public final com.b.a.v c() {
		return DEFAULT;
	}

}
