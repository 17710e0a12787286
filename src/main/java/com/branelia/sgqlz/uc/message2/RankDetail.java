/*
 * Holds a ranking record of timestamps, counters, one nested ItemListMessage6 and a list of item
 * ids, and serializes itself. The reader fills fields by key, and the writer emits non-null fields
 * with matching keys. The item-id list is the one field read as a block of values, bounded by a
 * count taken from input.e(). The writer instead emits each id on its own with the last flag set
 * to true. Getters replace absent values with zeros or fresh objects, and setDetail returns this
 * for chaining.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RankDetail implements com.b.a.o, com.b.a.v, Externalizable {
	static final RankDetail INSTANCE = new RankDetail();

	private Long startTime;

	public final static com.b.a.v getInstance() {
		return INSTANCE;
	}

	private Integer rank;

	private Integer score;

	private Long endTime;

	private Long lastTime;

	private Integer count;

	/**
	 * Read and written under key 58 but exposed through no getter.
	 */
	private Integer flags;

	private ItemListMessage6 detail;

	private List itemIds;


	/**
	 * Stores the given object by reference, not a copy; passing null clears the field so the
	 * writer skips key 60.
	 */
	public final RankDetail setDetail(ItemListMessage6 i6) {
		this.detail = i6;
		return this;
	}


	@Override
	public final String a() {
		return RankDetail.class.getName();
	}

	@Override
	public final void a(com.b.a.l input, Object obj) throws IOException {
		RankDetail output = (RankDetail) obj;
		int last = 0;
		// Reused across every key-80 block; it only holds the bound of the block being read.
		int fieldNumber = 0;
		while ((last = input.a(this)) != 0) {
			switch (last) {
			case 10:
				output.startTime = input.c();
				break;
			case 20:
				output.rank = input.g();
				break;
			case 30:
				output.score = input.g();
				break;
			case 40:
				output.endTime = input.c();
				break;
			case 50:
				output.lastTime = input.c();
				break;
			case 55:
				output.count = input.g();
				break;
			case 58:
				output.flags = input.g();
				break;
			case 60:
				// The current detail is passed in together with the ItemListMessage6 default
				// instance, and the returned object replaces the field.
				output.detail = input.a(output.detail,
						ItemListMessage6.getDefaultInstance());
				break;
			case 80:
				// The list is created once and then appended to, so several key-80 blocks in one
				// input accumulate into a single list.
				if (null == output.itemIds) {
					output.itemIds = new ArrayList();
				}
				// packed values: read until the declared length is consumed
				fieldNumber = input.e();
				// The cast requires the reader to be a com.b.a.a, otherwise a ClassCastException
				// is thrown; the value of a() before the first read is kept as offset.
				int offset = ((com.b.a.a) input).a();
				// Reads continue while a() has moved less than the bound away from offset: with
				// offset 10 and bound 3 the loop stops once a() reaches 13, and a bound of 0 reads
				// nothing.
				while (((com.b.a.a) input).a() - offset < fieldNumber) {
					output.itemIds.add(input.g());
				}
				break;
			default:
				input.a(last, this);
				break;
			}
		}
	}

	@Override
	public final void a(com.b.a.p output, Object obj) throws IOException {
		RankDetail input = (RankDetail) obj;
		if (null != input.startTime) {
			output.b(10, input.startTime.longValue(), false);
		}

		if (null != input.rank) {
			output.c(20, input.rank, false);
		}

		if (null != input.score) {
			output.c(30, input.score, false);
		}

		if (null != input.endTime) {
			output.b(40, input.endTime.longValue(), false);
		}

		if (null != input.lastTime) {
			output.b(50, input.lastTime.longValue(), false);
		}

		if (null != input.count) {
			output.c(55, input.count, false);
		}

		if (null != input.flags) {
			output.c(58, input.flags, false);
		}

		if (null != input.detail) {
			output.a(60, input.detail, ItemListMessage6.getDefaultInstance(),
					false);
		}

		// Null ids are skipped; each remaining id is written separately under key 80 with true as
		// the last argument, unlike the single fields, which pass false.
		if (null != input.itemIds) {
			for (Iterator it = input.itemIds.iterator(); it.hasNext();) {
				Integer iter = (Integer) it.next();
				if (null != iter) {
					output.c(80, iter, true);
				}
			}
		}
	}

	@Override
	public final boolean a(Object input) {
		return true;
	}

	@Override
	public final Object b() {
		return new RankDetail();
	}

	@Override
	public final com.b.a.v c() {
		return INSTANCE;
	}

	public final Long getStartTime() {
		return null == startTime ? 0l : startTime;
	}

	public final Integer getRank() {
		return null == rank ? 0 : rank;
	}

	public final Integer getScore() {
		return null == score ? 0 : score;
	}

	public final Long getEndTime() {
		return null == endTime ? 0l : endTime;
	}

	public final Long getLastTime() {
		return null == lastTime ? 0l : lastTime;
	}

	public final Integer getCount() {
		return null == count ? 0 : count;
	}

	public final boolean hasDetail() {
		return null != detail;
	}

	/**
	 * When detail is unset, a new empty ItemListMessage6 is returned on each call and not stored,
	 * so changes to it are lost; hasDetail tells the two cases apart.
	 */
	public final ItemListMessage6 getDetail() {
		return null == detail ? new ItemListMessage6() : detail;
	}

	public final boolean hasItemIds() {
		return null != itemIds;
	}

	/**
	 * Returns null when the list is unset; a set but empty list makes get(0) throw
	 * IndexOutOfBoundsException, so callers need a non-empty list here.
	 */
	public final Integer getFirstItemId() {
		return null == itemIds ? null : (Integer) itemIds.get(0);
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
