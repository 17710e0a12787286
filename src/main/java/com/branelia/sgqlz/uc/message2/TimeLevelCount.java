/*
 * Bundles three optional values: a Long timestamp under 10, an Integer level under 20 and an
 * Integer count under 30. The reader consumes numbers until 0 and assigns a field only when its
 * number appears. The writer emits each non-null field in that same order. Externalizable reading
 * and writing pass this object to h.a.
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

public final class TimeLevelCount implements o, v, Externalizable {
	static final TimeLevelCount defaultInstance = new TimeLevelCount();

	private Long timestamp;
	private Integer level;
	private Integer count;

	/**
	 * Returns this so setters chain.
	 */
	public final TimeLevelCount setLevel(Integer level) {
		this.level = level;
		return this;
	}

	public final TimeLevelCount setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	@Override
	public final String a() {
		return TimeLevelCount.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		TimeLevelCount output = (TimeLevelCount) message;

		int number = input.a(this);
		while (true) {
			switch (number) {
			case 0:
				return;
			case 10:
				// timestamp uses input.c, and level and count use input.g; the writer pairs these
				// with output.b and output.c.
				output.timestamp = input.c();
				break;
			case 20:
				output.level = input.g();
				break;
			case 30:
				output.count = input.g();
				break;
			default:
				input.a(number, this);
			}
			number = input.a(this);
		}
	}

	@Override
	public final void a(p output, Object message) throws IOException {
		TimeLevelCount input = (TimeLevelCount) message;

		// Example: timestamp null, level 3 and count 7 write only numbers 20 and 30, and reading
		// them into a fresh instance leaves timestamp null.
		if (input.timestamp != null) {
			output.b(10, input.timestamp, false);
		}
		if (input.level != null) {
			output.c(20, input.level, false);
		}
		if (input.count != null) {
			output.c(30, input.count, false);
		}
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	/**
	 * Works like the other setters and returns this.
	 */
	public final TimeLevelCount setCount(Integer count) {
		this.count = count;
		return this;
	}

	@Override
	public final Object b() {
		return new TimeLevelCount();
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
