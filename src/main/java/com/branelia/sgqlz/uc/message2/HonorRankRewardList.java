/*
 * Carries a rank type, a page number and a repeated list of IntPairRecord rewards, and is its own
 * schema through the shared instance. Reading sets rankType and page from fields 10 and 20 and
 * appends one IntPairRecord per field 100, each built with IntPairRecord.getSchema(). Writing
 * emits the two ints if they are set, then every non-null reward under field 100.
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
import java.util.ArrayList;
import java.util.List;

public final class HonorRankRewardList implements o, v, Externalizable {
	static final HonorRankRewardList instance = new HonorRankRewardList();

	public static v schema() {
		return instance;
	}

	@Override
	public final String a() {
		return HonorRankRewardList.class.getName();
	}

	// merges the fields read from r into message until field number 0
	@Override
	public final void a(l r, Object message) throws IOException {
		HonorRankRewardList m = (HonorRankRewardList) message;
		for (;;) {
			int n = r.a(this);
			switch (n) {
			case 0:
				return;
			case 10:
				m.rankType = Integer.valueOf(r.g());
				break;
			case 20:
				m.page = Integer.valueOf(r.g());
				break;
			case 100:
				// rewards is allocated only once a field 100 arrives, so a message without rewards
				// keeps it null and writes no reward entries.
				if (m.rewards == null) {
					m.rewards = new ArrayList();
				}
				m.rewards.add((IntPairRecord) r.a(null,IntPairRecord.getSchema()));
				break;
			default:
				r.a(n, this);
			}
		}
	}

	// writes the set fields of message to w
	@Override
	public final void a(p w, Object message) throws IOException {
		HonorRankRewardList m = (HonorRankRewardList) message;
		if (m.rankType != null)
			w.c(10, m.rankType.intValue(), false);
		if (m.page != null)
			w.c(20, m.page.intValue(), false);
		if (m.rewards != null) {
			for (IntPairRecord rewardsitem : (List<IntPairRecord>) m.rewards) {
				// A null element is passed over instead of written, so three stored rewards with
				// one null produce two field 100 entries.
				if (rewardsitem == null)
					continue;
				w.a(100, rewardsitem,IntPairRecord.getSchema(), true);
			}
		}
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	@Override
	public final Object b() {
		return new HonorRankRewardList();
	}

	@Override
	public final v c() {
		return instance;
	}

	private Integer rankType;

	private Integer page;

	private List rewards;

	public final Integer getRankType() {
		return rankType == null ? 0 : rankType.intValue();
	}

	public final Integer getPage() {
		return page == null ? 0 : page.intValue();
	}

	public final List getRewards() {
		// Unset rewards give a fresh empty list, and changes to it are not stored back.
		return rewards == null ? new ArrayList() : rewards;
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
