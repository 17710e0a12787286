/*
 * Holds nine optional integer values, from a rank range through several stats, and serializes
 * itself under keys 10 to 90 in steps of 10. The reader stores each known key into its field and
 * hands unknown ones back to input.a. The writer emits each non-null field under the same key.
 * Only minRank, maxRank, bonus and healing have getters, each returning 0 when unset; the other
 * five fields are reachable only through serialization.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RankScore implements com.b.a.o, com.b.a.v, Externalizable {
	static final RankScore INSTANCE = new RankScore();

	public final static com.b.a.v getInstance() {
		return INSTANCE;
	}

	private Integer minRank;

	private Integer maxRank;

	private Integer bonus;

	private Integer damage;

	private Integer hits;

	private Integer healing;

	private Integer shield;

	private Integer speed;

	private Integer luck;


	@Override
	public final String a() {
		return RankScore.class.getName();
	}

	@Override
	public final void a(com.b.a.l input, Object obj) throws IOException {
		RankScore output = (RankScore) obj;
		int last = 0;
		// Keys are matched one at a time until input.a(this) returns 0; a repeated key keeps the
		// last value, and fields never seen keep what obj already held.
		while ((last = input.a(this)) != 0) {
			switch (last) {
			case 10:
				output.minRank = input.g();
				break;
			case 20:
				output.maxRank = input.g();
				break;
			case 30:
				output.bonus = input.g();
				break;
			case 40:
				output.damage = input.g();
				break;
			case 50:
				output.hits = input.g();
				break;
			case 60:
				output.healing = input.g();
				break;
			case 70:
				output.shield = input.g();
				break;
			case 80:
				output.speed = input.g();
				break;
			case 90:
				output.luck = input.g();
				break;
			default:
				// Keys other than the nine listed are passed back to input.a(last, this) rather
				// than stored.
				input.a(last, this);
				break;
			}
		}
	}

	@Override
	public final void a(com.b.a.p output, Object obj) throws IOException {
		RankScore input = (RankScore) obj;
		// Write order follows key order, 10 through 90, and every unset field is skipped.
		if (null != input.minRank) {
			output.c(10, input.minRank, false);
		}

		if (null != input.maxRank) {
			output.c(20, input.maxRank, false);
		}

		if (null != input.bonus) {
			output.c(30, input.bonus, false);
		}

		if (null != input.damage) {
			output.c(40, input.damage, false);
		}

		if (null != input.hits) {
			output.c(50, input.hits, false);
		}

		if (null != input.healing) {
			output.c(60, input.healing, false);
		}

		if (null != input.shield) {
			output.c(70, input.shield, false);
		}

		if (null != input.speed) {
			output.c(80, input.speed, false);
		}

		if (null != input.luck) {
			output.c(90, input.luck, false);
		}
	}

	@Override
	public final boolean a(Object input) {
		return true;
	}

	@Override
	public final Object b() {
		return new RankScore();
	}

	@Override
	public final com.b.a.v c() {
		return INSTANCE;
	}

	public final Integer getMinRank() {
		// 0 is returned when unset, the same as a stored 0, so a range read from an empty message
		// comes out as 0 to 0.
		return null == minRank ? 0 : minRank;
	}

	public final Integer getMaxRank() {
		return null == maxRank ? 0 : maxRank;
	}

	public final Integer getBonus() {
		return null == bonus ? 0 : bonus;
	}

	public final Integer getHealing() {
		return null == healing ? 0 : healing;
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
