/*
 * Holds an optional integer amount under tag 10 and an optional nested ListHolder under tag 20,
 * and converts both to and from a tagged stream through the com.b.a interfaces. When a field is
 * unset, its getter returns 0 or a new ListHolder, and the write skips it.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RewardInfo implements com.b.a.o, com.b.a.v, Externalizable {
	private Integer amount;
	private ListHolder detail;

	public static com.b.a.v getDefaultInstance() {
		return INSTANCE;
	}

	static final RewardInfo INSTANCE = new RewardInfo();

	@Override
	public final Object b() {
		return new RewardInfo();
	}

	@Override
	public final com.b.a.v c() {
		return INSTANCE;
	}

	public final Integer getAmount() {
		return (amount == null ? 0 : amount);
	}

	public final ListHolder getDetail() {
		// The new ListHolder is not stored, so changes made through it are lost while detail is
		// null.
		return (detail == null ? new ListHolder() : detail);
	}

	@Override
	public final String a() {
		return RewardInfo.class.getName();
	}

	@Override
	public final void a(com.b.a.l input, Object t) throws IOException {
		RewardInfo me = (RewardInfo) t;
		for (int tag = input.a(this); tag != 0; tag = input.a(this))
			switch (tag) {
			default:
				input.a(tag, this);
				break;

			case 10:
				me.amount = input.g();
				break;

			case 20:
				// The current detail is passed in and the returned value replaces it;
				// ListHolder.getSerializer() is used on both read and write.
				me.detail = input.a(
						me.detail, ListHolder.getSerializer());
				break;
			}

	}

	@Override
	public final void a(com.b.a.p output, Object t) throws IOException {
		RewardInfo me = (RewardInfo) t;
		// amount uses output.c here and input.g on read, as with the other Integer fields.
		if (me.amount != null)
			output.c(10, me.amount, false);
		if (me.detail != null)
			output.a(20, me.detail, ListHolder
					.getSerializer(), false);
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
