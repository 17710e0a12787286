/*
 * Holds a rank id, a score and a flag and is its own schema through the shared instance, with b()
 * creating the fresh messages the read method fills. Field numbers 10, 30 and 40 map to rankId,
 * score and flag. Number 20 has no case here, so it reaches the default branch like any unknown
 * number. Writing emits the set fields in ascending field order.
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

public final class HonorRankInfo implements o, v, Externalizable {
	static final HonorRankInfo instance = new HonorRankInfo();

	public static v schema() {
		return instance;
	}

	@Override
	public final String a() {
		return HonorRankInfo.class.getName();
	}

	// merges the fields read from r into message until field number 0
	@Override
	public final void a(l r, Object message) throws IOException {
		HonorRankInfo m = (HonorRankInfo) message;
		for (;;) {
			int n = r.a(this);
			switch (n) {
			case 0:
				return;
			case 10:
				m.rankId = Integer.valueOf(r.g());
				break;
			case 30:
				m.score = Integer.valueOf(r.g());
				break;
			case 40:
				// The flag is read via r.f() and written via w.a, whereas the two ints use r.g()
				// and w.c.
				m.flag = Boolean.valueOf(r.f());
				break;
			default:
				r.a(n, this);
			}
		}
	}

	// writes the set fields of message to w
	@Override
	public final void a(p w, Object message) throws IOException {
		HonorRankInfo m = (HonorRankInfo) message;
		if (m.rankId != null)
			w.c(10, m.rankId.intValue(), false);
		if (m.score != null)
			w.c(30, m.score.intValue(), false);
		if (m.flag != null)
			w.a(40, m.flag.booleanValue(), false);
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	@Override
	public final Object b() {
		return new HonorRankInfo();
	}

	@Override
	public final v c() {
		return instance;
	}

	private Integer rankId;

	private Integer score;

	private Boolean flag;

	public final Integer getRankId() {
		return rankId == null ? 0 : rankId.intValue();
	}

	public final Integer getScore() {
		return score == null ? 0 : score.intValue();
	}

	public final Boolean getFlag() {
		// An unset flag reads as false, the same as an explicit false.
		return flag == null ? false : flag.booleanValue();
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
