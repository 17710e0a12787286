/*
 * Carries one optional Boolean, exchanged as field number 20; no field 10 is read or written.
 * Reading loops until field number 0 and hands unknown numbers to input.a(number, this), while
 * writing skips the flag when it is null.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

//标记
public final class FlagValue implements com.b.a.o,
		com.b.a.v, Externalizable {

	private Boolean flag;

	/**
	 * Shared instance with a null flag, returned by c().
	 */
	static final FlagValue DEFAULT = new FlagValue();

	/**
	 * for deserialization...
	 */
	public FlagValue() {

		this.flag = null;
	}

	/**
	 * setter for flag.
	 */
	public final FlagValue setFlag(Boolean flag) {
		this.flag = flag;
		return this;
	}

	public final void readExternal(ObjectInput in) throws IOException {
		com.b.a.h.a(in, this, this);
	}

	public final void writeExternal(ObjectOutput out) throws IOException {
		com.b.a.h.a(out, this, this);
	}

	public final String a() {
		return FlagValue.class.getName();
	}

	public final void a(com.b.a.l input, Object o)
			throws IOException {
		FlagValue m = (FlagValue) o;
		for (int number = input.a(this);; number = input
				.a(this))
			switch (number) {
			case 0:
				return;
			case 20:
				m.flag = input.f();
				break;
			default:
				input.a(number, this);
			}
	}

	public final void a(com.b.a.p output, Object o)
			throws IOException {
		FlagValue m = (FlagValue) o;
		if (null != m.flag) {
			// The flag is unboxed here, after the null check, so false is sent as a real value
			// rather than skipped.
			output.a(20, m.flag.booleanValue(), false);
		}
	}

	public final boolean a(Object o) {
		return true;
	}

	public final Object b() {
		return new FlagValue();
	}

	public final com.b.a.v c() {
		return DEFAULT;
	}

}
