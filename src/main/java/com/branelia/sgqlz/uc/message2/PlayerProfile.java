/*
 * Holds a player's id, level, experience, VIP level, power, nickname, and gold, diamond and honor
 * counts as optional fields numbered 10 through 90. The read method stores each recognised number
 * into its field until input.a(this) returns 0. The write method emits every non-null field in
 * ascending number order. Getters replace null with 0, 0L or an empty string, and Java
 * serialization goes through h.a with this object as both message and schema.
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

public final class PlayerProfile implements o, v, Externalizable {
	static final PlayerProfile INSTANCE = new PlayerProfile();

	/**
	 * The only Long field: it is read with input.c() and written with output.b(), unlike the
	 * Integer fields, which pair g() with c().
	 */
	private Long playerId;
	private Integer level;
	private Integer exp;
	private Integer vipLevel;
	private Integer power;
	private String nickname;
	private Integer gold;
	private Integer diamond;
	private Integer honor;

	
	public static v schema() {
		return INSTANCE;
	}

	@Override
	public final String a() {
		return PlayerProfile.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		PlayerProfile messageV3Base = (PlayerProfile) message;
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10: {
				messageV3Base.playerId = input.c();
				break;
			}
			case 20: {
				messageV3Base.level = input.g();
				break;
			}
			case 30: {
				messageV3Base.exp = input.g();
				break;
			}
			case 40: {
				messageV3Base.vipLevel = input.g();
				break;
			}
			case 50: {
				messageV3Base.power = input.g();
				break;
			}
			case 60: {
				// The nickname is read with i() and written through the String form of output.a,
				// so field 60 must keep this pairing.
				messageV3Base.nickname = input.i();
				break;
			}
			case 70: {
				messageV3Base.gold = input.g();
				break;
			}
			case 80: {
				messageV3Base.diamond = input.g();
				break;
			}
			case 90: {
				messageV3Base.honor = input.g();
				break;
			}
			default: {
				// Numbers not listed go to input.a with this schema and leave every field
				// untouched.
				input.a(number, this);
			}
			}
		}
	}

	@Override
	public final void a(p output, Object message) throws IOException {
		PlayerProfile messageV3Base = (PlayerProfile) message;
		// Null means unset. A field left null is not written at all, so a reader finds it absent
		// and its getter gives 0 instead of a stored zero.
		if (messageV3Base.playerId != null) {
			output.b(10, messageV3Base.playerId, false);
		}
		if (messageV3Base.level != null) {
			output.c(20, messageV3Base.level, false);
		}
		if (messageV3Base.exp != null) {
			output.c(30, messageV3Base.exp, false);
		}
		if (messageV3Base.vipLevel != null) {
			output.c(40, messageV3Base.vipLevel, false);
		}
		if (messageV3Base.power != null) {
			output.c(50, messageV3Base.power, false);
		}
		if (messageV3Base.nickname != null) {
			output.a(60, messageV3Base.nickname, false);
		}
		if (messageV3Base.gold != null) {
			output.c(70, messageV3Base.gold, false);
		}
		if (messageV3Base.diamond != null) {
			output.c(80, messageV3Base.diamond, false);
		}
		if (messageV3Base.honor != null) {
			output.c(90, messageV3Base.honor, false);
		}
	}

	@Override
	public final boolean a(Object m) {
		return true;
	}

	@Override
	public final Object b() {
		return new PlayerProfile();
	}

	@Override
	public final v c() {
		return INSTANCE;
	}

	
	public final Long getPlayerId() {
		// Null falls back to 0L without being stored, so an unset id and an id of 0 look alike
		// here but differ on write.
		return (playerId) == null ? (0L) : (playerId);
	}

	
	public final Integer getLevel() {
		return (level) == null ? (0) : (level);
	}

	
	public final Integer getExp() {
		return (exp) == null ? (0) : (exp);
	}

	
	public final Integer getVipLevel() {
		return (vipLevel) == null ? (0) : (vipLevel);
	}

	
	public final Integer getPower() {
		return (power) == null ? (0) : (power);
	}

	
	public final String getNickname() {
		// An unset nickname reads as an empty string, while the field stays null and is left out
		// on write.
		return (nickname) == null ? ("") : (nickname);
	}

	
	public final Integer getGold() {
		return (gold) == null ? (0) : (gold);
	}

	
	public final Integer getDiamond() {
		return (diamond) == null ? (0) : (diamond);
	}

	
	public final Integer getHonor() {
		return (honor) == null ? (0) : (honor);
	}

	@Override
	public final void readExternal(ObjectInput input) throws IOException {
		h.a(input, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput output) throws IOException {
		h.a(output, this, this);
	}
}
