/*
 * Holds one optional Integer, level, read and written under number 20, unlike the number 10 used
 * for level by the other single-field classes. The reader stops at 0, and the writer omits a null
 * level. Externalizable calls go to h.a with this object.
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

public final class LevelQuery implements o, v, Externalizable {
	static final LevelQuery defaultInstance = new LevelQuery();

	private Integer level;

	public final LevelQuery setLevel(Integer level) {
		this.level = level;
		// Returns this so calls chain.
		return this;
	}

	@Override
	public final String a() {
		return LevelQuery.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		LevelQuery output = (LevelQuery) message;

		int number = input.a(this);
		while (true) {
			switch (number) {
			case 0:
				return;
			// Must stay 20 to match the writer below; reading under 10 would leave level unset.
			case 20:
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
		LevelQuery input = (LevelQuery) message;

		if (input.level != null) {
			output.c(20, input.level, false);
		}
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	@Override
	public final Object b() {
		return new LevelQuery();
	}

	@Override
	public final v c() {
		// Shared object handed to every caller, not a copy.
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
