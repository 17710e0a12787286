/*
 * Sends one optional Integer value under tag 10. setValue stores it and returns this. The write
 * method emits tag 10 only when value is non-null, and the read loop assigns it on tag 10 and
 * passes other tags to input.a(tag, this). Java serialization delegates to com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * 目标值
 * 
 * 
 */
public final class ValueRequest implements com.b.a.o,
		com.b.a.v, Externalizable {

	static final ValueRequest INSTANCE = new ValueRequest();
	
	/**
	 * setValue(0) still writes tag 10, since only null is skipped.
	 */
	private Integer value;

	public final ValueRequest setValue(final Integer value) {
		this.value = value;
		return this;
	}

	@Override
	public final String a() {
		return ValueRequest.class.getName();
	}

	@Override
	public final void a(final com.b.a.l input, final Object obj)
			throws IOException {
		final ValueRequest target = (ValueRequest) obj;
		int tag;
		// The loop stops when input.a(this) returns 0, so 0 never serves as a field tag.
		for (tag = input.a(this); tag != 0; tag = input.a(this)) {
			switch (tag) {
			case 10:
				target.value = input.g();
				break;
			default:
				input.a(tag, this);
			}
		}

	}

	@Override
	public final void a(final com.b.a.p output, final Object obj)
			throws IOException {
		final ValueRequest target = (ValueRequest) obj;
		if (target.value != null) {
			output.c(10, target.value, false);
		}
	}

	@Override
	public final boolean a(final Object obj) {
		return true;
	}

	@Override
	public final Object b() {
		return new ValueRequest();
	}

	@Override
	public final com.b.a.v c() {
		return ValueRequest.INSTANCE;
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
