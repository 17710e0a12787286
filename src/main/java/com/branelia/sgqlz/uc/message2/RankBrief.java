/*
 * Holds a ranking summary of six optional values and serves as its own serializer. The shared
 * INSTANCE is handed out in the schema role. The reader loop fills a target object from input, and
 * the writer emits only non-null fields under the same keys the reader switches on. Getters hide
 * absent values behind 0, 0L or an empty string, so callers cannot tell an unset field from a zero
 * one. Java serialization goes through readExternal and writeExternal, which both delegate to
 * com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RankBrief implements com.b.a.o, com.b.a.v, Externalizable {
	/**
	 * One shared instance returned by both getInstance and c(), so every caller gets the same
	 * object.
	 */
	static final RankBrief INSTANCE = new RankBrief();

	public final static com.b.a.v getInstance() {
		return INSTANCE;
	}

	private Integer index;

	private String title;

	private Integer wins;

	private Integer losses;

	private Integer draws;

	private Long points;


	@Override
	public final String a() {
		return RankBrief.class.getName();
	}

	@Override
	public final void a(com.b.a.l input, Object obj) throws IOException {
		RankBrief output = (RankBrief) obj;
		int last = 0;
		// Loops until input.a(this) returns 0. Each key overwrites its field, so a repeated key
		// leaves the last value, and a key that never appears leaves the field as it already was
		// in obj.
		while ((last = input.a(this)) != 0) {
			switch (last) {
			case 10:
				output.index = input.g();
				break;
			case 20:
				output.title = input.i();
				break;
			case 30:
				output.wins = input.g();
				break;
			case 40:
				output.losses = input.g();
				break;
			case 50:
				output.draws = input.g();
				break;
			case 60:
				output.points = input.c();
				break;
			default:
				// Keys outside the switch are handed back to input.a(last, this) instead of being
				// stored.
				input.a(last, this);
				break;
			}
		}
	}

	@Override
	public final void a(com.b.a.p output, Object obj) throws IOException {
		RankBrief input = (RankBrief) obj;
		// Null fields are skipped, so an object with nothing set writes nothing; keys match the
		// read cases, 10 for index through 60 for points.
		if (null != input.index) {
			output.c(10, input.index, false);
		}

		if (null != input.title) {
			output.a(20, input.title, false);
		}

		if (null != input.wins) {
			output.c(30, input.wins, false);
		}

		if (null != input.losses) {
			output.c(40, input.losses, false);
		}

		if (null != input.draws) {
			output.c(50, input.draws, false);
		}

		if (null != input.points) {
			output.b(60, input.points.longValue(), false);
		}
	}

	/**
	 * Returns true for every input, including null.
	 */
	@Override
	public final boolean a(Object input) {
		return true;
	}

	@Override
	public final Object b() {
		return new RankBrief();
	}

	@Override
	public final com.b.a.v c() {
		return INSTANCE;
	}

	public final Integer getIndex() {
		// 0 stands in for both a missing index and a stored zero.
		return null == index ? 0 : index;
	}

	public final String getTitle() {
		return null == title ? "" : title;
	}

	public final Integer getWins() {
		return null == wins ? 0 : wins;
	}

	public final Integer getLosses() {
		return null == losses ? 0 : losses;
	}

	public final Integer getDraws() {
		return null == draws ? 0 : draws;
	}

	public final Long getPoints() {
		return null == points ? 0l : points;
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
