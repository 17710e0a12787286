/*
 * Holds an integer, a timestamp and three more integers as field numbers 10 to 50, and maps them
 * to and from numbered fields. The timestamp is the only Long and uses input.c() on reading and
 * output.b on writing, while the integers use input.g() and output.c. fourth starts at
 * DEFAULT_VALUE instead of null, so a message without field 50 reads back with fourth equal to 1.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PlayerStatus implements com.b.a.o,
		com.b.a.v, Externalizable {

	//字段
	private Integer first;
	private Long timestamp;
	private Integer second;
	private Integer third;
	private Integer fourth;

	static final PlayerStatus DEFAULT = new PlayerStatus();
	//fourth字段的默认值
	static final Integer DEFAULT_VALUE = new Integer(1);

	/**
	 * for deserialization...
	 */
	public PlayerStatus() {

		this.first = null;
		this.timestamp = null;
		this.second = null;
		this.third = null;
		// Keeping the shared DEFAULT_VALUE object here lets the writer recognise an unchanged
		// fourth by identity.
		this.fourth = PlayerStatus.DEFAULT_VALUE;
	}

	/**
	 * setter for first.
	 */
	public final PlayerStatus setFirst(Integer first) {
		this.first = first;
		return this;
	}

	/**
	 * setter for timestamp.
	 */
	public final PlayerStatus setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	/**
	 * setter for second.
	 */
	public final PlayerStatus setSecond(Integer second) {
		this.second = second;
		return this;
	}

	/**
	 * setter for third.
	 */
	public final PlayerStatus setThird(Integer third) {
		this.third = third;
		return this;
	}

	/**
	 * setter for fourth.
	 */
	public final PlayerStatus setFourth(Integer fourth) {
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
		return PlayerStatus.class.getName();
	}

	public final void a(com.b.a.l input, Object o)
			throws IOException {
		PlayerStatus m = (PlayerStatus) o;
		for (int number = input.a(this);; number = input
				.a(this))
			switch (number) {
			case 0:
				return;
			case 10:
				m.first = input.g();
				break;
			case 20:
				m.timestamp = input.c();
				break;
			case 30:
				m.second = input.g();
				break;
			case 40:
				m.third = input.g();
				break;
			case 50:
				m.fourth = input.g();
				break;
			default:
				input.a(number, this);
			}
	}

	public final void a(com.b.a.p output, Object o)
			throws IOException {
		PlayerStatus m = (PlayerStatus) o;
		if (null != m.first) {
			output.c(10, m.first, false);
		}
		if (null != m.timestamp) {
			output.b(20, m.timestamp, false);
		}
		if (null != m.second) {
			output.c(30, m.second, false);
		}
		if (null != m.third) {
			output.c(40, m.third, false);
		}
		// The != compares object identity, so field 50 is dropped only while fourth is the
		// DEFAULT_VALUE instance itself. For a new object nothing is sent for 50, and the reader's
		// constructor supplies 1 again.
		if (null != m.fourth
				&& DEFAULT_VALUE != m.fourth) {
			output.c(50, m.fourth, false);
		}
	}

	public final boolean a(Object o) {
		return true;
	}

	public final Object b() {
		return new PlayerStatus();
	}

	public final com.b.a.v c() {
		return DEFAULT;
	}

}
