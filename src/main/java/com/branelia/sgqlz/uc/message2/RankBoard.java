/*
 * Carries thirteen optional fields, among them a name string, a repeated NumericDefaults list
 * under field 100 and a repeated long list under field 110, and is its own schema through the
 * shared instance. Reading loops over field numbers from r, overwriting the scalars and appending
 * to the two lists, which are created on first use. Writing emits non-null fields in ascending
 * number order, with 71 between 70 and 80, and skips null list elements. Only some fields have
 * getters, and the ids list is reached through getIdAt and getParamValue rather than through a
 * list getter.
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

public final class RankBoard implements o, v, Externalizable {
	static final RankBoard instance = new RankBoard();

	public static v schema() {
		return instance;
	}

	public final Long getIdAt(int index) {
		// Returns null only when no id was ever read. When ids are present, an index past the end
		// throws IndexOutOfBoundsException; for example, index 2 on a two-element list.
		return ids == null ? null : (Long) ids.get(index);
	}

	@Override
	public final String a() {
		return RankBoard.class.getName();
	}

	// merges the fields read from r into message until field number 0
	@Override
	public final void a(l r, Object message) throws IOException {
		RankBoard m = (RankBoard) message;
		for (;;) {
			int n = r.a(this);
			switch (n) {
			case 0:
				return;
			case 10:
				m.id = Long.valueOf(r.c());
				break;
			case 20:
				m.level = Integer.valueOf(r.g());
				break;
			case 30:
				m.rank = Integer.valueOf(r.g());
				break;
			case 40:
				m.seq = Long.valueOf(r.c());
				break;
			case 50:
				m.score = Integer.valueOf(r.g());
				break;
			case 60:
				m.wins = Integer.valueOf(r.g());
				break;
			case 70:
				m.tier = Integer.valueOf(r.g());
				break;
			case 71:
				m.subTier = Integer.valueOf(r.g());
				break;
			case 80:
				// name is the only string field; it is read with r.i() and written with w.a(80,
				// name, false).
				m.name = r.i();
				break;
			case 90:
				m.status = Integer.valueOf(r.g());
				break;
			case 100:
				if (m.members == null) {
					m.members = new ArrayList();
				}
				m.members.add((NumericDefaults) r.a(null,
						NumericDefaults.getSerializer()));
				break;
			case 110:
				if (m.ids == null) {
					m.ids = new ArrayList();
				}
				// Each field 110 occurrence appends one long, so repeated ids keep their read
				// order; for example, 7 then 9 gives [7, 9].
				m.ids.add(Long.valueOf(r.c()));
				break;

			case 120:
				m.total = Integer.valueOf(r.g());
				break;
			default:
				r.a(n, this);
			}
		}
	}

	// writes the set fields of message to w
	@Override
	public final void a(p w, Object message) throws IOException {
		RankBoard m = (RankBoard) message;
		if (m.id != null)
			w.b(10, m.id.longValue(), false);
		if (m.level != null)
			w.c(20, m.level.intValue(), false);
		if (m.rank != null)
			w.c(30, m.rank.intValue(), false);
		if (m.seq != null)
			w.b(40, m.seq.longValue(), false);
		if (m.score != null)
			w.c(50, m.score.intValue(), false);
		if (m.wins != null)
			w.c(60, m.wins.intValue(), false);
		if (m.tier != null)
			w.c(70, m.tier.intValue(), false);
		if (m.subTier != null)
			w.c(71, m.subTier.intValue(), false);
		if (m.name != null)
			w.a(80, m.name, false);
		if (m.status != null)
			w.c(90, m.status.intValue(), false);
		if (m.members != null) {
			for (NumericDefaults membersitem : (List<NumericDefaults>) m.members) {
				if (membersitem == null)
					continue;
				w.a(100, membersitem, NumericDefaults.getSerializer(), true);
			}
		}
		if (m.ids != null) {
			for (Long idsitem : (List<Long>) m.ids) {
				if (idsitem == null)
					continue;
				// Repeated longs pass true as the last argument, as the NumericDefaults items do,
				// while single-valued fields pass false.
				w.b(110, idsitem.longValue(), true);
			}
		}
		if (m.total != null)
			w.c(120, m.total.intValue(), false);
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	@Override
	public final Object b() {
		return new RankBoard();
	}

	@Override
	public final v c() {
		return instance;
	}

	private Long id;

	private Integer level;

	private Integer rank;

	private Long seq;

	private Integer score;

	private Integer wins;

	private Integer tier;

	private Integer subTier;

	private String name;

	private Integer status;

	private List members;

	private List ids;

	private Integer total;

	public final Long getId() {
		return id == null ? 0l : id.longValue();
	}

	public final Integer getLevel() {
		return level == null ? 0 : level.intValue();
	}

	public final Integer getRank() {
		return rank == null ? 0 : rank.intValue();
	}

	public final Integer getScore() {
		return score == null ? 0 : score.intValue();
	}

	public final Integer getTier() {
		return tier == null ? 0 : tier.intValue();
	}

	public final List getMembers() {
		return members == null ? new ArrayList() : members;
	}

	/**
	 * The first id as an int; 0 when no ids were read.
	 */
	public final int getParamValue() {
		// intValue keeps only the low 32 bits, so a first id of 4294967297 yields 1. Later ids are
		// ignored.
		return ids == null || ids.isEmpty() ? 0 : ((Long) ids.get(0)).intValue();
	}

	public final Integer getTotal() {
		return total == null ? 0 : total.intValue();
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
