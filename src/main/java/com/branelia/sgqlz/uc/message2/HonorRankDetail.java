/*
 * Carries a long timestamp and three int values (level, count and rank), and is its own schema
 * through the shared instance. The read method loops over field numbers from r, storing 10 in
 * timestamp and 20, 30 and 40 in level, count and rank. The write method emits the non-null ones
 * in that same order. The long field goes through r.c() and w.b(); the int fields go through r.g()
 * and w.c().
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

public final class HonorRankDetail implements o, v, Externalizable {
	static final HonorRankDetail instance = new HonorRankDetail();

	public static v schema() {
		return instance;
	}

	@Override
	public final String a() {
		return HonorRankDetail.class.getName();
	}

	// merges the fields read from r into message until field number 0
	@Override
	public final void a(l r, Object message) throws IOException {
		HonorRankDetail m = (HonorRankDetail) message;
		for (;;) {
			int n = r.a(this);
			switch (n) {
			case 0:
				return;
			case 10:
				// A repeated field number overwrites the earlier value, so the last occurrence
				// read wins.
				m.timestamp = Long.valueOf(r.c());
				break;
			case 20:
				m.level = Integer.valueOf(r.g());
				break;
			case 30:
				m.count = Integer.valueOf(r.g());
				break;
			case 40:
				m.rank = Integer.valueOf(r.g());
				break;
			default:
				r.a(n, this);
			}
		}
	}

	// writes the set fields of message to w
	@Override
	public final void a(p w, Object message) throws IOException {
		HonorRankDetail m = (HonorRankDetail) message;
		if (m.timestamp != null)
			w.b(10, m.timestamp.longValue(), false);
		if (m.level != null)
			w.c(20, m.level.intValue(), false);
		if (m.count != null)
			w.c(30, m.count.intValue(), false);
		if (m.rank != null)
			w.c(40, m.rank.intValue(), false);
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	@Override
	public final Object b() {
		return new HonorRankDetail();
	}

	@Override
	public final v c() {
		return instance;
	}

	private Long timestamp;

	private Integer level;

	private Integer count;

	private Integer rank;

	public final Long getTimestamp() {
		// Returns 0l, not null, when timestamp was never set, so callers can't tell an unset value
		// from a stored zero.
		return timestamp == null ? 0l : timestamp.longValue();
	}

	public final Integer getLevel() {
		return level == null ? 0 : level.intValue();
	}

	public final Integer getCount() {
		return count == null ? 0 : count.intValue();
	}

	public final Integer getRank() {
		return rank == null ? 0 : rank.intValue();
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
