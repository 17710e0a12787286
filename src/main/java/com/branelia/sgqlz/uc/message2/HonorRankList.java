/*
 * Holds pageIndex, pageSize, rankFrom, rankTo and a repeated list of OrderInfo items, and is its
 * own schema through the shared instance. Reading assigns the scalar fields and appends one
 * OrderInfo for each field 30 occurrence, built through OrderInfo.schema(). Writing emits the
 * scalars and each non-null item under field 30. Items pass true as the last argument, where the
 * scalars pass false.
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

public final class HonorRankList implements o, v, Externalizable {
	static final HonorRankList instance = new HonorRankList();

	public static v schema() {
		return instance;
	}

	@Override
	public final String a() {
		return HonorRankList.class.getName();
	}

	// merges the fields read from r into message until field number 0
	@Override
	public final void a(l r, Object message) throws IOException {
		HonorRankList m = (HonorRankList) message;
		for (;;) {
			int n = r.a(this);
			switch (n) {
			case 0:
				return;
			case 10:
				m.pageIndex = Integer.valueOf(r.g());
				break;
			case 20:
				m.pageSize = Integer.valueOf(r.g());
				break;
			case 30:
				// The list is created only when the first item arrives, so items stays null when
				// no field 30 is read, and hasItems() then reports false.
				if (m.items == null) {
					m.items = new ArrayList();
				}
				// Items accumulate in arrival order; for example, two field 30 entries give a
				// two-element list.
				m.items.add((OrderInfo) r.a(null, OrderInfo.schema()));
				break;
			case 40:
				m.rankFrom = Integer.valueOf(r.g());
				break;
			case 50:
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
		HonorRankList m = (HonorRankList) message;
		if (m.pageIndex != null)
			w.c(10, m.pageIndex.intValue(), false);
		if (m.pageSize != null)
			w.c(20, m.pageSize.intValue(), false);

		if (m.items != null) {
			for (OrderInfo itemsitem : (List<OrderInfo>) m.items) {
				// Null entries are skipped, so a list [a, null, b] writes only two items.
				if (itemsitem == null)
					continue;
				w.a(30, itemsitem, OrderInfo.schema(), true);
			}
		}
		if (m.rankFrom != null)
			w.c(40, m.rankFrom.intValue(), false);
		if (m.rankTo != null)
			w.c(50, m.rankTo.intValue(), false);
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	@Override
	public final Object b() {
		return new HonorRankList();
	}

	@Override
	public final v c() {
		return instance;
	}

	private Integer pageIndex;

	private Integer pageSize;

	private List items;

	private Integer rankFrom;

	private Integer rankTo;

	public final Integer getPageIndex() {
		return pageIndex == null ? 0 : pageIndex.intValue();
	}

	public final Integer getPageSize() {
		return pageSize == null ? 0 : pageSize.intValue();
	}

	public final boolean hasItems() {
		return !(items == null);
	}

	public final List getItems() {
		// When items is unset, a new empty list is returned, and adding to it leaves items null.
		return items == null ? new ArrayList() : items;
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
