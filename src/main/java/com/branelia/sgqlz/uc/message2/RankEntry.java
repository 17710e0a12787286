/*
 * Holds one ranking entry of id, level, power and name, and serializes itself under keys 10 to 40.
 * The reader loop writes each known key into its field and hands any other key back to input.a.
 * The writer emits only non-null fields, and the getters return 0 or an empty string in place of
 * null.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RankEntry implements com.b.a.o, com.b.a.v, Externalizable {
	static final RankEntry INSTANCE = new RankEntry();

	public final static com.b.a.v getInstance() {
		return INSTANCE;
	}

	private Integer rankId;

	private Integer level;

	private Integer power;

	private String name;


	@Override
	public final String a() {
		return RankEntry.class.getName();
	}

	@Override
	public final void a(com.b.a.l input, Object obj) throws IOException {
		RankEntry output = (RankEntry) obj;
		int last = 0;
		// Runs until input.a(this) returns 0. A later occurrence of a key overwrites an earlier
		// one, and fields whose key never appears keep their previous values.
		while ((last = input.a(this)) != 0) {
			switch (last) {
			case 10:
				output.rankId = input.g();
				break;
			case 20:
				output.level = input.g();
				break;
			case 30:
				output.power = input.g();
				break;
			case 40:
				output.name = input.i();
				break;
			default:
				input.a(last, this);
				break;
			}
		}
	}

	@Override
	public final void a(com.b.a.p output, Object obj) throws IOException {
		RankEntry input = (RankEntry) obj;
		// Each field is written only when set, so a freshly constructed entry writes nothing.
		if (null != input.rankId) {
			output.c(10, input.rankId, false);
		}

		if (null != input.level) {
			output.c(20, input.level, false);
		}

		if (null != input.power) {
			output.c(30, input.power, false);
		}

		if (null != input.name) {
			output.a(40, input.name, false);
		}
	}

	/**
	 * Returns true for every object.
	 */
	@Override
	public final boolean a(Object input) {
		return true;
	}

	@Override
	public final Object b() {
		return new RankEntry();
	}

	@Override
	public final com.b.a.v c() {
		return INSTANCE;
	}

	public final Integer getRankId() {
		return null == rankId ? 0 : rankId;
	}

	public final Integer getLevel() {
		return null == level ? 0 : level;
	}

	public final Integer getPower() {
		return null == power ? 0 : power;
	}

	/**
	 * An empty string is returned for an unset name, so an empty name and a missing one look the
	 * same to callers.
	 */
	public final String getName() {
		return null == name ? "" : name;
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
