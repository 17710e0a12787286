/*
 * Holds a record of boxed scalars, three nested messages (ItemList, ItemListMessage6, RankList2)
 * and two lists of TimedReward, and carries its own read and write methods. Reading dispatches
 * each number from input.a(this) until it gets 0. Writing emits the non-null fields in ascending
 * number order. Getters replace null with 0, 0L or a new object, so the has methods are the way to
 * see whether info, entries, extras or extra were set.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProfileMessage2 implements com.b.a.o, com.b.a.v,
		Externalizable {

	/**
	 * Returned by getDefaultInstance() and c(), while b() makes a new instance.
	 */
	static final ProfileMessage2 DEFAULT = new ProfileMessage2();

	private Long timestamp;

	private Integer type;

	private Integer level;

	private ItemList detail;

	private Integer count;

	private Integer rank;

	private Integer score;

	private Integer flags;

	private ItemListMessage6 info;

	/**
	 * entries and extras both hold TimedReward elements. Only the number an element was read under
	 * (210 or 220) decides which list receives it.
	 */
	private List entries;

	private List extras;

	private RankList2 extra;

	public ProfileMessage2() {
	}

	public static final com.b.a.v getDefaultInstance() {
		return DEFAULT;
	}

	// type name

	@Override
	public final String a() {
		return ProfileMessage2.class.getName();
	}

	// java serialization

	public final void readExternal(ObjectInput in) throws IOException {
		com.b.a.h.a(in, this, this);
	}

	public final void writeExternal(ObjectOutput out) throws IOException {
		com.b.a.h.a(out, this, this);
	}

	// schema methods

	@Override
	public final void a(com.b.a.l input, Object obj) throws IOException {
		ProfileMessage2 message = (ProfileMessage2) obj;
		TimedReward builderEntries;
		TimedReward builderExtras;
		int number;

		// Numbers without a case, for example 50 or 230, go to the default branch.
		for (number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.timestamp = input.c();
				break;
			case 20:
				message.type = input.g();
				break;
			case 30:
				message.level = input.g();
				break;
			case 40:
				// The current detail is passed in and the result stored. info at 200 and extra at
				// 240 are handled the same way.
				message.detail = input.a(message.detail,
						ItemList.schema());
				break;
			case 80:
				message.count = input.g();
				break;
			case 90:
				message.rank = input.g();
				break;
			case 100:
				message.score = input.g();
				break;
			case 110:
				message.flags = input.g();
				break;
			case 200:
				message.info = input.a(message.info,
						ItemListMessage6.getDefaultInstance());
				break;
			case 210: {
				if (message.entries == null) {
					message.entries = new ArrayList();
				}
				// null is passed and the result appended. Elements read under 210, then 220, then
				// 210 leave entries with two items and extras with one.
				builderEntries = (TimedReward)input.a(null, TimedReward.schema());
				message.entries.add(builderEntries);
				break;
			}
			case 220: {
				if (message.extras == null) {
					message.extras = new ArrayList();
				}
				builderExtras = (TimedReward)input.a(null, TimedReward.schema());
				message.extras.add(builderExtras);
				break;
			}
			case 240: {
				message.extra = input.a(message.extra,
						RankList2.getInstance());
				break;
			}
			default: {
				input.a(number, this);
				break;
			}
			}
		}
	}

	@Override
	public final void a(com.b.a.p output, Object obj) throws IOException {
		ProfileMessage2 message = (ProfileMessage2) obj;
		Iterator iterator;
		Object object;

		if (message.timestamp != null) {
			// timestamp is the only field written through output.b; the other scalars use
			// output.c.
			output.b(10, message.timestamp.longValue(), false);
		}
		if (message.type != null) {
			output.c(20, message.type.intValue(), false);
		}
		if (message.level != null) {
			output.c(30, message.level.intValue(), false);
		}
		if (message.detail != null) {
			output.a(40, message.detail, ItemList.schema(),
					false);
		}
		if (message.count != null) {
			output.c(80, message.count.intValue(), false);
		}
		if (message.rank != null) {
			output.c(90, message.rank.intValue(), false);
		}
		if (message.score != null) {
			output.c(100, message.score.intValue(), false);
		}
		if (message.flags != null) {
			output.c(110, message.flags.intValue(), false);
		}
		if (message.info != null) {
			output.a(200, message.info, ItemListMessage6
					.getDefaultInstance(), false);
		}
		if (message.entries != null) {
			iterator = message.entries.iterator();
			while (iterator.hasNext()) {
				object = iterator.next();
				if (object != null) {
					// Null elements are skipped in both lists, so the count written can be lower
					// than the list size.
					output.a(210, object, TimedReward.schema(), true);
				}
			}
		}
		if (message.extras != null) {
			iterator = message.extras.iterator();
			while (iterator.hasNext()) {
				object = iterator.next();
				if (object != null) {
					output.a(220, object, TimedReward.schema(),
							true);
				}
			}
		}
		if (message.extra != null) {
			output.a(240, message.extra, RankList2.getInstance(),
					false);
		}
	}

	@Override
	public final boolean a(Object obj) {
		// Returns true for any object without checking fields.
		return true;
	}

	// obj method

	@Override
	public final Object b() {
		return new ProfileMessage2();
	}

	@Override
	public final com.b.a.v c() {
		return DEFAULT;
	}

	// getters

	public final Long getTimestamp() {
		return this.timestamp == null ? 0L : this.timestamp.longValue();
	}

	public final Integer getLevel() {
		return this.level == null ? 0 : this.level.intValue();
	}

	public final ItemList getDetail() {
		return this.detail == null ? new ItemList() : this.detail;
	}

	public final Integer getCount() {
		return this.count == null ? 0 : this.count.intValue();
	}

	public final Integer getRank() {
		return this.rank == null ? 0 : this.rank.intValue();
	}

	public final Integer getScore() {
		return this.score == null ? 0 : this.score.intValue();
	}

	public final Integer getFlags() {
		return this.flags == null ? 0 : this.flags.intValue();
	}

	public final boolean hasInfo() {
		// Needed because getInfo() returns a new ItemListMessage6 when unset, so the getter alone
		// cannot show whether 200 was read.
		return this.info != null;
	}

	public final ItemListMessage6 getInfo() {
		return this.info == null ? new ItemListMessage6() : this.info;
	}

	public final boolean hasEntries() {
		// Within this class the list is created only while reading a 210 element, so true means at
		// least one arrived.
		return this.entries != null;
	}

	public final List getEntries() {
		return this.entries == null ? new ArrayList() : this.entries;
	}

	public final boolean hasExtras() {
		return this.extras != null;
	}

	public final List getExtras() {
		return this.extras == null ? new ArrayList() : this.extras;
	}

	public final boolean hasExtra() {
		return this.extra != null;
	}

	public final RankList2 getExtra() {
		// When unset, a new RankList2 is returned on each call and is not stored.
		return this.extra == null ? new RankList2() : this.extra;
	}
}
