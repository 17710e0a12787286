/*
 * Holds type, level, exp, count, total and an active flag, each nullable so a message can leave
 * any of them out, and is its own schema through the shared instance. Reading maps field numbers
 * 10 through 60 onto these fields in that order and hands unknown numbers to r.a(n, this). Writing
 * emits only non-null fields, using w.b for the two long fields, w.c for the ints and w.a for the
 * boolean. Only exp and count have has-methods, so for the other fields a getter result of 0 or
 * false doesn't show whether the value was sent.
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

public final class HonorRankEntry implements o, v, Externalizable {
	static final HonorRankEntry instance = new HonorRankEntry();

	public static v schema() {
		return instance;
	}

	public final HonorRankEntry setType(Integer type) {
		this.type = type;
		return this;
	}

	@Override
	public final String a() {
		return HonorRankEntry.class.getName();
	}

	// merges the fields read from r into message until field number 0
	@Override
	public final void a(l r, Object message) throws IOException {
		HonorRankEntry m = (HonorRankEntry) message;
		for (;;) {
			int n = r.a(this);
			switch (n) {
			case 0:
				return;
			case 10:
				m.type = Integer.valueOf(r.g());
				break;
			case 20:
				m.level = Integer.valueOf(r.g());
				break;
			case 30:
				m.exp = Long.valueOf(r.c());
				break;
			case 40:
				m.count = Integer.valueOf(r.g());
				break;
			case 50:
				m.total = Long.valueOf(r.c());
				break;
			case 60:
				// The boolean field is read with r.f() and written with w.a(60, ...), unlike the
				// numeric fields.
				m.active = Boolean.valueOf(r.f());
				break;
			default:
				r.a(n, this);
			}
		}
	}

	// writes the set fields of message to w
	@Override
	public final void a(p w, Object message) throws IOException {
		HonorRankEntry m = (HonorRankEntry) message;
		if (m.type != null)
			w.c(10, m.type.intValue(), false);
		if (m.level != null)
			w.c(20, m.level.intValue(), false);
		if (m.exp != null)
			w.b(30, m.exp.longValue(), false);
		if (m.count != null)
			w.c(40, m.count.intValue(), false);
		if (m.total != null)
			w.b(50, m.total.longValue(), false);
		if (m.active != null)
			w.a(60, m.active.booleanValue(), false);
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	@Override
	public final Object b() {
		return new HonorRankEntry();
	}

	@Override
	public final v c() {
		return instance;
	}

	private Integer type;

	private Integer level;

	private Long exp;

	private Integer count;

	private Long total;

	private Boolean active;

	public final Integer getType() {
		return type == null ? 0 : type.intValue();
	}

	public final Integer getLevel() {
		return level == null ? 0 : level.intValue();
	}

	public final boolean hasExp() {
		// Returns true even when exp holds 0, the case that getExp() alone can't tell apart from
		// unset.
		return !(exp == null);
	}

	public final Long getExp() {
		return exp == null ? 0l : exp.longValue();
	}

	public final boolean hasCount() {
		return !(count == null);
	}

	public final Integer getCount() {
		return count == null ? 0 : count.intValue();
	}

	public final Long getTotal() {
		return total == null ? 0l : total.longValue();
	}

	public final Boolean getActive() {
		// Returns false both for an unset value and for an explicit false.
		return active == null ? false : active.booleanValue();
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
