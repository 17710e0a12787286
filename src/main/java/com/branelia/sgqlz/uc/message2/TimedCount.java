/*
 * Carries a timestamp as field 10 and a count as field 20 and converts them to and from numbered
 * fields. The timestamp, a Long, is read with input.c() and written with output.b, and the count
 * uses input.g() and output.c. Null fields are skipped on writing and stay null on reading.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

//计数与时间戳
public final class TimedCount implements com.b.a.o,
		com.b.a.v, Externalizable {

	//字段
	private Long timestamp;
	private Integer count;

	/**
	 * Shared instance with both fields null, returned by c().
	 */
	static final TimedCount DEFAULT = new TimedCount();

	/**
	 * for deserialization...
	 */
	public TimedCount() {

		//时间戳
		this.timestamp = null;
		//计数
		this.count = null;
	}

	/**
	 * setter for timestamp:时间戳.
	 */
	public final TimedCount setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	/**
	 * setter for count:计数.
	 */
	public final TimedCount setCount(Integer count) {
		this.count = count;
		return this;
	}

	public final void readExternal(ObjectInput in) throws IOException {
		com.b.a.h.a(in, this, this);
	}

	public final void writeExternal(ObjectOutput out) throws IOException {
		com.b.a.h.a(out, this, this);
	}

	public final String a() {
		return TimedCount.class.getName();
	}

	public final void a(com.b.a.l input, Object o)
			throws IOException {
		TimedCount m = (TimedCount) o;
		// The loop ends only when input.a(this) yields 0; numbers other than 10 and 20 go to
		// input.a(number, this).
		for (int number = input.a(this);; number = input
				.a(this))
			switch (number) {
			case 0:
				return;
			case 10:
				m.timestamp = input.c();
				break;
			case 20:
				m.count = input.g();
				break;
			default:
				input.a(number, this);
			}
	}

	public final void a(com.b.a.p output, Object o)
			throws IOException {
		TimedCount m = (TimedCount) o;
		if (null != m.timestamp) {
			output.b(10, m.timestamp, false);
		}
		if (null != m.count) {
			output.c(20, m.count, false);
		}
	}

	public final boolean a(Object o) {
		return true;
	}

	public final Object b() {
		return new TimedCount();
	}

	public final com.b.a.v c() {
		return DEFAULT;
	}

}
