/*
 * Holds an optional Long timestamp under number 10 and an optional Boolean enabled under number
 * 20. The reader loops until it gets 0 and sets only the fields whose numbers arrive. The writer
 * skips nulls, so each field is present or absent on its own. Externalizable calls are handed to
 * h.a with this object.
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

public final class TimeFlag implements o, v, Externalizable {
	static final TimeFlag defaultInstance = new TimeFlag();

	private Long timestamp;
	private Boolean enabled;

	public final TimeFlag setEnabled(Boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	public final TimeFlag setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	@Override
	public final String a() {
		return TimeFlag.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		TimeFlag output = (TimeFlag) message;

		int number = input.a(this);
		while (true) {
			switch (number) {
			case 0:
				return;
			case 10:
				output.timestamp = input.c();
				break;
			case 20:
				// enabled is read with input.f; the writer sends it as a primitive through
				// output.a.
				output.enabled = input.f();
				break;
			default:
				input.a(number, this);
			}
			number = input.a(this);
		}
	}

	@Override
	public final void a(p output, Object message) throws IOException {
		TimeFlag input = (TimeFlag) message;

		if (input.timestamp != null) {
			output.b(10, input.timestamp, false);
		}
		if (input.enabled != null) {
			// booleanValue() is safe only because of the null check above; without it a null
			// enabled would throw NullPointerException.
			output.a(20, input.enabled.booleanValue(), false);
		}
	}

	@Override
	public final boolean a(Object message) {
		// Returns true for any message.
		return true;
	}

	@Override
	public final Object b() {
		return new TimeFlag();
	}

	@Override
	public final v c() {
		return defaultInstance;
	}

	@Override
	public final void readExternal(ObjectInput in) throws IOException {
		// Needs the implicit public no-arg constructor, which Externalizable uses to create the
		// instance before this is called.
		h.a(in, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput out) throws IOException {
		h.a(out, this, this);
	}
}
