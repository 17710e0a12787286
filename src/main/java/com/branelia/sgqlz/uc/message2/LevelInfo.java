/*
 * Holds one optional Integer, level, sent under number 10 when non-null and read back when 10
 * appears before the terminating 0. Externalizable reading and writing both go through h.a with
 * this object.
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

public final class LevelInfo implements o, v, Externalizable {
	static final LevelInfo defaultInstance = new LevelInfo();

	private Integer level;

	/**
	 * Returns this for chaining; null removes level from what the writer emits.
	 */
	public final LevelInfo setLevel(Integer level) {
		this.level = level;
		return this;
	}

	@Override
	public final String a() {
		return LevelInfo.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		LevelInfo output = (LevelInfo) message;

		// Numbers other than 0 and 10 leave every field alone and are passed to input.a with this
		// object.
		int number = input.a(this);
		while (true) {
			switch (number) {
			case 0:
				return;
			case 10:
				output.level = input.g();
				break;
			default:
				input.a(number, this);
			}
			number = input.a(this);
		}
	}

	@Override
	public final void a(p output, Object message) throws IOException {
		LevelInfo input = (LevelInfo) message;

		if (input.level != null) {
			output.c(10, input.level, false);
		}
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	@Override
	public final Object b() {
		// A new empty instance, separate from the shared defaultInstance returned by c().
		return new LevelInfo();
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
