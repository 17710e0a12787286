/*
 * Sends one optional Integer level under tag 10. setLevel stores the value and returns this for
 * chaining. The write method emits the tag only when level is non-null, and the read loop assigns
 * it on tag 10 and hands every other tag to input.a(tag, this). Java serialization goes through
 * com.b.a.h.a, with this object as target and schema.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * 目标级别
 * 
 * 
 */
public final class LevelRequest implements com.b.a.o,
		com.b.a.v, Externalizable {

	static final LevelRequest INSTANCE = new LevelRequest();
	
	private Integer level;
	
	public final LevelRequest setLevel(final Integer level) {
		this.level = level;
		return this;
	}

	@Override
	public final String a() {
		return LevelRequest.class.getName();
	}

	@Override
	public final void a(final com.b.a.l input, final Object obj)
			throws IOException {
		final LevelRequest target = (LevelRequest) obj;
		int tag;
		for (tag = input.a(this); tag != 0; tag = input.a(this)) {
			switch (tag) {
			case 10:
				target.level = input.g();
				break;
			default:
				input.a(tag, this);
			}
		}

	}

	@Override
	public final void a(final com.b.a.p output, final Object obj)
			throws IOException {
		final LevelRequest target = (LevelRequest) obj;
		if (target.level != null) {
			output.c(10, target.level, false);
		}
	}

	/**
	 * Returns true for any argument without checking a field, so a message with level unset is
	 * still accepted.
	 */
	@Override
	public final boolean a(final Object obj) {
		return true;
	}

	@Override
	public final Object b() {
		return new LevelRequest();
	}

	@Override
	public final com.b.a.v c() {
		return LevelRequest.INSTANCE;
	}

	@Override
	public final void readExternal(final ObjectInput oi) throws IOException {
		com.b.a.h.a(oi, this, this);
	}

	@Override
	public final void writeExternal(final ObjectOutput oo) throws IOException {
		com.b.a.h.a(oo, this, this);
	}
}
