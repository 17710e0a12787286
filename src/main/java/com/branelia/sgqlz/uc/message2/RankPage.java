/*
 * Is its own schema through the shared instance, pairing a nested message handled with
 * ItemListMessage6.getDefaultInstance() with a list of TimedReward entries and five int paging
 * fields. The read loop stores field 200 by handing the current info to r.a, appends a new
 * TimedReward for each field 210, and overwrites the ints from fields 220 to 260. The write method
 * emits info first, then each non-null entry, then the set ints in field order.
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

/**
 * Paged message that nests one ItemListMessage6 under field 200 and repeats TimedReward under
 * field 210.
 */
public final class RankPage implements o, v, Externalizable {
	static final RankPage instance = new RankPage();

	public static v schema() {
		return instance;
	}

	@Override
	public final String a() {
		return RankPage.class.getName();
	}

	// merges the fields read from r into message until field number 0
	@Override
	public final void a(l r, Object message) throws IOException {
		RankPage m = (RankPage) message;
		for (;;) {
			int n = r.a(this);
			switch (n) {
			case 0:
				return;
			case 200:
				// Unlike the list entries, which start from null, the existing info is passed in
				// and the returned object replaces it. A second field 200 therefore goes through
				// r.a with the first one's result.
				m.info = r.a(m.info,
						ItemListMessage6.getDefaultInstance());
				break;
			case 210:
				// The entries list is allocated only when a field 210 arrives, so with none it
				// stays null and nothing is written under 210.
				if (m.entries == null) {
					m.entries = new ArrayList();
				}
				m.entries.add((TimedReward) r.a(null, TimedReward.schema()));
				break;
			case 220:
				m.pageNo = Integer.valueOf(r.g());
				break;
			case 230:
				m.pageSize = Integer.valueOf(r.g());
				break;
			case 240:
				m.total = Integer.valueOf(r.g());
				break;
			case 250:
				m.rankFrom = Integer.valueOf(r.g());
				break;
			case 260:
				m.rankTo = Integer.valueOf(r.g());
				break;
			default:
				r.a(n, this);
			}
		}
	}

	// writes the set fields of message to w
	@Override
	public final void a(p w, Object message) throws IOException {
		RankPage m = (RankPage) message;
		if (m.info != null)
			w.a(200, m.info, ItemListMessage6.getDefaultInstance(), false);
		if (m.entries != null) {
			for (TimedReward entriesitem : (List<TimedReward>) m.entries) {
				if (entriesitem == null)
					continue;
				w.a(210, entriesitem, TimedReward.schema(), true);
			}
		}
		if (m.pageNo != null)
			w.c(220, m.pageNo.intValue(), false);
		if (m.pageSize != null)
			w.c(230, m.pageSize.intValue(), false);
		if (m.total != null)
			w.c(240, m.total.intValue(), false);
		if (m.rankFrom != null)
			w.c(250, m.rankFrom.intValue(), false);
		if (m.rankTo != null)
			w.c(260, m.rankTo.intValue(), false);
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	@Override
	public final Object b() {
		return new RankPage();
	}

	@Override
	public final v c() {
		return instance;
	}

	private ItemListMessage6 info;

	private List entries;

	private Integer pageNo;

	private Integer pageSize;

	private Integer total;

	private Integer rankFrom;

	private Integer rankTo;

	public final ItemListMessage6 getInfo() {
		// Returns a new empty ItemListMessage6 when unset; changes to it are not kept.
		return info == null ? new ItemListMessage6() : info;
	}

	public final List getEntries() {
		// Unset entries give a new empty list on each call, and that list is not stored on the
		// message.
		return entries == null ? new ArrayList() : entries;
	}

	public final Integer getPageNo() {
		return pageNo == null ? 0 : pageNo.intValue();
	}

	public final Integer getPageSize() {
		return pageSize == null ? 0 : pageSize.intValue();
	}

	public final Integer getTotal() {
		return total == null ? 0 : total.intValue();
	}

	public final Integer getRankFrom() {
		return rankFrom == null ? 0 : rankFrom.intValue();
	}

	public final Integer getRankTo() {
		return rankTo == null ? 0 : rankTo.intValue();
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
