/*
 * Holds three strings and two Integers, each set by a chained setter and written under its tag
 * only when non-null. The read loop matches tags 10, 20, 30, 40 and 60 to label, kind, score, note
 * and extra, and sends any other tag to input.a(tag, this). Java serialization is routed through
 * com.b.a.h.a, with this object as both target and schema.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RoleInfo implements com.b.a.o,
		com.b.a.v, Externalizable {

	/**
	 * 角色信息
	 */
	static final RoleInfo INSTANCE = new RoleInfo();

	private String label;

	/**
	 * Setters return this, for example new RoleInfo().setLabel(s).setKind(1).setScore(10). Each
	 * call overwrites any earlier value of that field.
	 */
	public final RoleInfo setLabel(final String label) {
		this.label = label;
		return this;
	}

	private Integer kind;

	public final RoleInfo setKind(final Integer kind) {
		this.kind = kind;
		return this;
	}

	private Integer score;

	public final RoleInfo setScore(final Integer score) {
		this.score = score;
		return this;
	}

	private String note;

	public final RoleInfo setNote(final String note) {
		this.note = note;
		return this;
	}

	/**
	 * extra uses tag 60 and no field uses 50. A new field must not reuse any number already
	 * handled in both the read and write methods.
	 */
	private String extra;

	public final RoleInfo setExtra(final String extra) {
		this.extra = extra;
		return this;
	}

	@Override
	public final String a() {
		return RoleInfo.class.getName();
	}

	@Override
	public final void a(final com.b.a.l input, final Object obj)
			throws IOException {
		final RoleInfo target = (RoleInfo) obj;
		int tag;
		for (tag = input.a(this); tag != 0; tag = input.a(this)) {
			switch (tag) {
			case 10:
				target.label = input.i();
				break;
			case 20:
				target.kind = input.g();
				break;
			case 30:
				target.score = input.g();
				break;
			case 40:
				target.note = input.i();
				break;
			case 60:
				target.extra = input.i();
				break;
			default:
				input.a(tag, this);
			}
		}

	}

	@Override
	public final void a(final com.b.a.p output, final Object obj)
			throws IOException {
		final RoleInfo target = (RoleInfo) obj;
		if (target.label != null) {
			output.a(10, target.label, false);
		}
		if (target.kind != null) {
			output.c(20, target.kind, false);
		}
		if (target.score != null) {
			output.c(30, target.score, false);
		}
		if (target.note != null) {
			output.a(40, target.note, false);
		}
		if (target.extra != null) {
			output.a(60, target.extra, false);
		}
	}

	/**
	 * Returns true for any argument without checking any field.
	 */
	@Override
	public final boolean a(final Object obj) {
		return true;
	}

	@Override
	public final Object b() {
		return new RoleInfo();
	}

	@Override
	public final com.b.a.v c() {
		return RoleInfo.INSTANCE;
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
