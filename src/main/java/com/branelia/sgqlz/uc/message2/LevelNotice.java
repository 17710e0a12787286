/*
 * Carries a single optional Integer, level, under number 10. The writer emits it only when
 * non-null. The reader walks numbers until 0 and sets level on 10. The Externalizable methods
 * delegate to h.a with this object, so the class needs the implicit public no-arg constructor it
 * has.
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

public final class LevelNotice implements o, v, Externalizable {
	static final LevelNotice defaultInstance = new LevelNotice();

	private Integer level;

	public final LevelNotice setLevel(Integer level) {
		this.level = level;
		return this;
	}

	@Override
	public final String a() {
		return LevelNotice.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		// The target message is filled in place; if 10 never arrives, level keeps whatever value
		// it already had.
		LevelNotice output = (LevelNotice) message;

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
		LevelNotice input = (LevelNotice) message;

		if (input.level != null) {
			output.c(10, input.level, false);
		}
	}

	@Override
	public final boolean a(Object message) {
		// Always true, with no check on whether level is set.
		return true;
	}

	@Override
	public final Object b() {
		return new LevelNotice();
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
