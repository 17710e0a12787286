/*
 * Pairs a level with one nested ItemListMessage6 and serializes itself, with key 10 carrying the
 * level and key 20 the nested message; only non-null fields are written. hasInfo reports whether
 * info is set, because getInfo hides an absent value behind a new empty object.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RankOwner implements com.b.a.o, com.b.a.v, Externalizable {
	static final RankOwner INSTANCE = new RankOwner();

	public final static com.b.a.v getInstance() {
		return INSTANCE;
	}

	private Integer level;

	private ItemListMessage6 info;


	@Override
	public final String a() {
		return RankOwner.class.getName();
	}

	@Override
	public final void a(com.b.a.l input, Object obj) throws IOException {
		RankOwner output = (RankOwner) obj;
		int last = 0;
		while ((last = input.a(this)) != 0) {
			switch (last) {
			case 10:
				output.level = input.g();
				break;
			case 20:
				// The existing info is passed in with the ItemListMessage6 default instance, and
				// the returned object replaces the field.
				output.info = input.a(output.info,
						ItemListMessage6.getDefaultInstance());
				break;
			default:
				input.a(last, this);
				break;
			}
		}
	}

	@Override
	public final void a(com.b.a.p output, Object obj) throws IOException {
		RankOwner input = (RankOwner) obj;
		if (null != input.level) {
			output.c(10, input.level, false);
		}

		if (null != input.info) {
			output.a(20, input.info, ItemListMessage6.getDefaultInstance(), false);
		}
	}

	@Override
	public final boolean a(Object input) {
		return true;
	}

	@Override
	public final Object b() {
		return new RankOwner();
	}

	@Override
	public final com.b.a.v c() {
		return INSTANCE;
	}

	public final Integer getLevel() {
		// 0 is returned both for an unset level and a stored zero.
		return null == level ? 0 : level;
	}

	public final boolean hasInfo() {
		return null != info;
	}

	public final ItemListMessage6 getInfo() {
		// The fallback object is created per call and never stored, so edits made to it are lost.
		return null == info ? new ItemListMessage6() : info;
	}

	@Override
	public final void readExternal(ObjectInput in) throws IOException {
		com.b.a.h.a(in, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput out) throws IOException {
		com.b.a.h.a(out, this, this);
	}
}
