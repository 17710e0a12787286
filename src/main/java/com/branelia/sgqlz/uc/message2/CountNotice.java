/*
 * Carries one optional Integer, count, and handles its own reading and writing. Externalizable
 * calls are routed through h.a with this object. On write, count goes out under number 10 only
 * when it is non-null. On read, numbers are pulled until 0, and 10 sets count, so both directions
 * depend on the same number.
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

public final class CountNotice implements o, v, Externalizable {
	static final CountNotice defaultInstance = new CountNotice();

	private Integer count;

	public final CountNotice setCount(Integer count) {
		this.count = count;
		return this;
	}

	@Override
	public final String a() {
		return CountNotice.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		// Any other message type fails this cast with ClassCastException.
		CountNotice output = (CountNotice) message;

		int number = input.a(this);
		while (true) {
			switch (number) {
			case 0:
				return;
			case 10:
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
		CountNotice input = (CountNotice) message;

		// A null count writes nothing, so reading it back into a fresh instance from b() gives
		// null again. A count of 5 round-trips as 5.
		if (input.count != null) {
			output.c(10, input.count, false);
		}
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	@Override
	public final Object b() {
		return new CountNotice();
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
