/*
 * Links a PairInfo2 summary under tag 10 with a PairRecord detail under tag 20, read and written
 * with PairRecord.descriptor(). Reading goes on until l.a(this) returns 0, storing each known tag
 * and handing others to l.a(field, this). Writing emits the present fields, summary first. Only
 * detail has an accessor, and it falls back to an empty PairRecord.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ProfileMessage implements com.b.a.o, com.b.a.v,
		Externalizable {
	static final ProfileMessage DEFAULT_INSTANCE = new ProfileMessage();
	private PairInfo2 summary;
	private PairRecord detail;

	public static com.b.a.v schema() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final String a() {
		return ProfileMessage.class.getName();
	}

	@Override
	public final Object b() {
		return new ProfileMessage();
	}

	@Override
	public final com.b.a.v c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final void a(com.b.a.l l, Object object) throws IOException {
		// The cast throws ClassCastException if object is not a ProfileMessage.
		ProfileMessage message = (ProfileMessage) object;
		int field = l.a(this);
		// read tagged fields until the end marker 0
		while (true) {
			switch (field) {
			case 0:
				return;
			case 10:
				message.summary = l.a(message.summary, PairInfo2.schema());
				break;
			case 20:
				message.detail = l.a(message.detail, PairRecord.descriptor());
				break;
			default:
				l.a(field, this);
			}
			field = l.a(this);
		}
	}

	@Override
	public final boolean a(Object object) {
		return true;
	}

	@Override
	public final void a(com.b.a.p output, Object object) throws IOException {
		ProfileMessage message = (ProfileMessage) object;
		if (message.summary != null)
			output.a(10, message.summary, PairInfo2.schema(), false);
		if (message.detail != null)
			output.a(20, message.detail, PairRecord.descriptor(), false);
	}

	/**
	 * The empty PairRecord is made fresh on each call and not assigned, so detail stays null and
	 * the next write still omits tag 20.
	 */
	public final PairRecord getDetail() {
		if (this.detail == null) {
			return new PairRecord();
		}
		return this.detail;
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
