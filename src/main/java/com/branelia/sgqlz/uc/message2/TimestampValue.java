/*
 * Wraps one optional Long timestamp exchanged as field number 10. The read loop stops at field
 * number 0 and passes other numbers to input.a(number, this). The write method sends the timestamp
 * only when it is non-null.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

//时间戳
public final class TimestampValue implements
		com.b.a.o, com.b.a.v, Externalizable {

	//时间戳
	private Long timestamp;

	/**
	 * Shared empty instance returned by c().
	 */
	static final TimestampValue DEFAULT = new TimestampValue();

	/**
	 * for deserialization...
	 */
	public TimestampValue() {

		this.timestamp = null;
	}

	/**
	 * setter for timestamp:时间戳.
	 */
	public final TimestampValue setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	public final void readExternal(ObjectInput in) throws IOException {
		com.b.a.h.a(in, this, this);
	}

	public final void writeExternal(ObjectOutput out) throws IOException {
		com.b.a.h.a(out, this, this);
	}

	public final String a() {
		return TimestampValue.class.getName();
	}

	public final void a(com.b.a.l input, Object o)
			throws IOException {
		TimestampValue m = (TimestampValue) o;
		for (int number = input.a(this);; number = input
				.a(this))
			switch (number) {
			case 0:
				return;
			case 10:
				// If field 10 appears twice, the later value replaces the earlier one.
				m.timestamp = input.c();
				break;
			default:
				input.a(number, this);
			}
	}

	public final void a(com.b.a.p output, Object o)
			throws IOException {
		TimestampValue m = (TimestampValue) o;
		if (null != m.timestamp) {
			output.b(10, m.timestamp, false);
		}
	}

	public final boolean a(Object o) {
		return true;
	}

	public final Object b() {
		// Each call returns a new, empty instance, unlike c(), which returns the shared DEFAULT.
		return new TimestampValue();
	}

	public final com.b.a.v c() {
		return DEFAULT;
	}

}
