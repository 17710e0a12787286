/*
 * Pairs two optional strings, name under tag 10 and value under tag 20, and moves them to and from
 * a tagged stream through the com.b.a interfaces. Only value has a getter and setter; name is set
 * only by reading.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class NameValue implements com.b.a.o, com.b.a.v, Externalizable {
	private String name;
	private String value;

	public static com.b.a.v getDefaultInstance() {
		return INSTANCE;
	}

	static final NameValue INSTANCE = new NameValue();

	@Override
	public final Object b() {
		return new NameValue();
	}

	@Override
	public final com.b.a.v c() {
		return INSTANCE;
	}

	public final String getValue() {
		// A null value reads as "", for example after setValue(null).
		return (value == null ? "" : value);
	}

	@Override
	public final String a() {
		return NameValue.class.getName();
	}

	/**
	 * Returns this so calls can be chained; calling it on the shared INSTANCE would change the
	 * default that every getDefaultInstance caller receives.
	 */
	public final NameValue setValue(String value) {
		this.value = value;
		return this;
	}

	@Override
	public final void a(com.b.a.l input, Object t) throws IOException {
		NameValue me = (NameValue) t;
		for (int tag = input.a(this); tag != 0; tag = input.a(this))
			switch (tag) {
			default:
				input.a(tag, this);
				break;

			case 10:
				// Both strings are read with input.i() and written with output.a(tag, string,
				// false); a repeated tag overwrites the earlier string.
				me.name = input.i();
				break;

			case 20:
				me.value = input.i();
				break;
			}

	}

	@Override
	public final void a(com.b.a.p output, Object t) throws IOException {
		NameValue me = (NameValue) t;
		// A field set to null is not written, so after a round trip it stays unset rather than
		// becoming "".
		if (me.name != null)
			output.a(10, me.name, false);
		if (me.value != null)
			output.a(20, me.value, false);
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	@Override
	public final void readExternal(ObjectInput input) throws IOException {
		com.b.a.h.a(input, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput output) throws IOException {
		com.b.a.h.a(output, this, this);
	}
}
