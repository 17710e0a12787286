/*
 * Holds an optional rank id and score and is its own schema: schema() and c() return the shared
 * instance, b() makes fresh objects, the read method fills one from r, and the write method emits
 * only the fields that are set. Both values are nullable Integer, so inside the object an unset
 * field differs from zero. The getters hide that difference by returning 0. readExternal and
 * writeExternal send Java serialization through h.a, passing this object for both arguments after
 * the stream.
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

public final class HonorRankAward implements o, v, Externalizable {
	static final HonorRankAward instance = new HonorRankAward();

	public static v schema() {
		return instance;
	}

	public final HonorRankAward setRankId(Integer rankId) {
		this.rankId = rankId;
		return this;
	}

	@Override
	public final String a() {
		return HonorRankAward.class.getName();
	}

	// merges the fields read from r into message until field number 0
	@Override
	public final void a(l r, Object message) throws IOException {
		HonorRankAward m = (HonorRankAward) message;
		for (;;) {
			// Each pass takes the next field number from r. 0 ends the merge, 10 and 20 overwrite
			// rankId and score, and any other number goes to r.a(n, this).
			int n = r.a(this);
			switch (n) {
			case 0:
				return;
			case 10:
				m.rankId = Integer.valueOf(r.g());
				break;
			case 20:
				m.score = Integer.valueOf(r.g());
				break;
			default:
				r.a(n, this);
			}
		}
	}

	// writes the set fields of message to w
	@Override
	public final void a(p w, Object message) throws IOException {
		HonorRankAward m = (HonorRankAward) message;
		if (m.rankId != null)
			w.c(10, m.rankId.intValue(), false);
		if (m.score != null)
			w.c(20, m.score.intValue(), false);
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	public final HonorRankAward setScore(Integer score) {
		this.score = score;
		return this;
	}

	@Override
	public final Object b() {
		return new HonorRankAward();
	}

	@Override
	public final v c() {
		return instance;
	}

	private Integer rankId;

	private Integer score;

	public final Integer getRankId() {
		// Unset and explicit zero both read as 0; for example, a message carrying only score 5
		// gives getRankId() 0.
		return rankId == null ? 0 : rankId.intValue();
	}

	public final Integer getScore() {
		return score == null ? 0 : score.intValue();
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
