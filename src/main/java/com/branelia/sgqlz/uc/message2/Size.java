/*
 * Holds an optional width under tag 10 and an optional height under tag 20 as integers, read from
 * and written to a tagged stream through the com.b.a interfaces. Getters report 0 for an unset
 * side, so a new Size reports 0 by 0.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class Size implements com.b.a.o, com.b.a.v, Externalizable {
	private Integer width;
	private Integer height;

	public static com.b.a.v getDefaultInstance() {
		return INSTANCE;
	}

	static final Size INSTANCE = new Size();

	@Override
	public final Object b() {
		return new Size();
	}

	@Override
	public final com.b.a.v c() {
		return INSTANCE;
	}

	public final Integer getWidth() {
		// 0 is returned both when width is unset and when 0 was read; the class offers no way to
		// tell these apart.
		return (width == null ? 0 : width);
	}

	public final Integer getHeight() {
		return (height == null ? 0 : height);
	}

	@Override
	public final String a() {
		return Size.class.getName();
	}

	@Override
	public final void a(com.b.a.l input, Object t) throws IOException {
		Size me = (Size) t;
		// Reads until input.a(this) returns 0 and passes unknown tags to input.a(tag, this);
		// fields are set on me, the cast argument.
		for (int tag = input.a(this); tag != 0; tag = input.a(this))
			switch (tag) {
			default:
				input.a(tag, this);
				break;

			case 10:
				me.width = input.g();
				break;

			case 20:
				me.height = input.g();
				break;
			}
	}

	@Override
	public final void a(com.b.a.p output, Object t) throws IOException {
		Size me = (Size) t;
		// Each side is written only when non-null, using output.c, the counterpart of input.g on
		// read.
		if (me.width != null)
			output.c(10, me.width, false);
		if (me.height != null)
			output.c(20, me.height, false);
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	@Override
	public final void readExternal(ObjectInput input) throws IOException {
		// Java deserialization needs a public no-argument constructor, which the implicit default
		// constructor of this public class provides.
		com.b.a.h.a(input, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput output) throws IOException {
		com.b.a.h.a(output, this, this);
	}
}
