/*
 * Holds a player record and carries its own read and write methods: fourteen boxed numbers, one
 * nested FormationInfo and three lists of StatsMessage2, HonorRankInfo and OptionalItemMessage.
 * Reading dispatches each number from input.a(this) to one field until it gets 0. Writing goes
 * through the fields in ascending number order and skips any that are null. The getters turn null
 * into 0, 0L, a new FormationInfo or a new empty list, so through them an unset value and a stored
 * zero look the same.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayerMessage2 implements com.b.a.o, com.b.a.v,
		Externalizable {

	/**
	 * Returned by both getDefaultInstance() and c(), while b() builds a new instance on each call.
	 */
	static final PlayerMessage2 DEFAULT = new PlayerMessage2();

	/**
	 * Boxed types let null mean a field was never read or set, and the write method skips null
	 * fields.
	 */
	private Long playerId;

	private Integer level;

	private Integer exp;

	private Integer gold;

	private Integer vip;

	private Integer power;

	private Integer rank;

	private Integer stamina;

	private Long lastLogin;

	private Integer kills;

	private Integer wins;

	private Integer losses;

	private Integer draws;

	private Integer streak;

	private FormationInfo profile;

	/**
	 * Each of the three lists stays null until its first element is read.
	 */
	private List skills;

	private List equipment;

	private List buffs;

	public PlayerMessage2() {
	}

	public static final com.b.a.v getDefaultInstance() {
		return DEFAULT;
	}

	// type name

	@Override
	public final String a() {
		return PlayerMessage2.class.getName();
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
		PlayerMessage2 message = (PlayerMessage2) obj;
		StatsMessage2 builderSkills;
		HonorRankInfo builderEquipment;
		OptionalItemMessage builderBuffs;
		int number;

		// The numbers are not contiguous (10 to 100, then 150 to 165, 180, and 200 to 220). A
		// number such as 110 or 170 therefore reaches the default branch.
		for (number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				// Numbers 10 and 90 go through input.c() into Long fields, and every other scalar
				// case uses input.g() into an Integer field.
				message.playerId = input.c();
				break;
			case 20:
				message.level = input.g();
				break;
			case 30:
				message.exp = input.g();
				break;
			case 40:
				message.gold = input.g();
				break;
			case 50:
				message.vip = input.g();
				break;
			case 60:
				message.power = input.g();
				break;
			case 70:
				message.rank = input.g();
				break;
			case 80:
				message.stamina = input.g();
				break;
			case 90:
				message.lastLogin = input.c();
				break;
			case 100:
				message.kills = input.g();
				break;
			case 150:
				message.wins = input.g();
				break;
			case 155:
				message.losses = input.g();
				break;
			case 160:
				message.draws = input.g();
				break;
			case 165:
				message.streak = input.g();
				break;
			case 180:
				// The existing profile is passed in and the result replaces it.
				message.profile = input.a(message.profile,
						FormationInfo.schema());
				break;
			case 200: {
				if (message.skills == null) {
					message.skills = new ArrayList();
				}
				// For 200, 210 and 220, null is passed and the result is appended, so repeated
				// numbers grow the matching list in read order. Each list has its own schema
				// object, and the write method below passes the same one for the same number.
				builderSkills = (StatsMessage2)input.a(null, StatsMessage2.getDefaultInstance());
				message.skills.add(builderSkills);
				break;
			}
			case 210: {
				if (message.equipment == null) {
					message.equipment = new ArrayList();
				}
				builderEquipment = (HonorRankInfo)input.a(null, HonorRankInfo.schema());
				message.equipment.add(builderEquipment);
				break;
			}
			case 220: {
				if (message.buffs == null) {
					message.buffs = new ArrayList();
				}
				builderBuffs = (OptionalItemMessage)input.a(null, OptionalItemMessage.getInstance());
				message.buffs.add(builderBuffs);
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
		PlayerMessage2 message = (PlayerMessage2) obj;
		Iterator iterator;
		Object object;

		if (message.playerId != null) {
			// Long fields are written through output.b and Integer fields through output.c,
			// matching the input.c and input.g split on the read side.
			output.b(10, message.playerId.longValue(), false);
		}
		if (message.level != null) {
			output.c(20, message.level.intValue(), false);
		}
		if (message.exp != null) {
			output.c(30, message.exp.intValue(), false);
		}
		if (message.gold != null) {
			output.c(40, message.gold.intValue(), false);
		}
		if (message.vip != null) {
			output.c(50, message.vip.intValue(), false);
		}
		if (message.power != null) {
			output.c(60, message.power.intValue(), false);
		}
		if (message.rank != null) {
			output.c(70, message.rank.intValue(), false);
		}
		if (message.stamina != null) {
			output.c(80, message.stamina.intValue(), false);
		}
		if (message.lastLogin != null) {
			output.b(90, message.lastLogin.longValue(), false);
		}
		if (message.kills != null) {
			output.c(100, message.kills.intValue(), false);
		}
		if (message.wins != null) {
			output.c(150, message.wins.intValue(), false);
		}
		if (message.losses != null) {
			output.c(155, message.losses.intValue(), false);
		}
		if (message.draws != null) {
			output.c(160, message.draws.intValue(), false);
		}
		if (message.streak != null) {
			output.c(165, message.streak.intValue(), false);
		}
		if (message.profile != null) {
			output.a(180, message.profile, FormationInfo
					.schema(), false);
		}
		if (message.skills != null) {
			iterator = message.skills.iterator();
			while (iterator.hasNext()) {
				object = iterator.next();
				// Null elements are skipped, so a list can be larger than the number of elements
				// written for it.
				if (object != null) {
					output.a(200, object, StatsMessage2
							.getDefaultInstance(), true);
				}
			}
		}
		if (message.equipment != null) {
			iterator = message.equipment.iterator();
			while (iterator.hasNext()) {
				object = iterator.next();
				if (object != null) {
					output.a(210, object, HonorRankInfo
							.schema(), true);
				}
			}
		}
		if (message.buffs != null) {
			iterator = message.buffs.iterator();
			while (iterator.hasNext()) {
				object = iterator.next();
				if (object != null) {
					output.a(220, object, OptionalItemMessage
							.getInstance(), true);
				}
			}
		}
	}

	@Override
	public final boolean a(Object obj) {
		// Returns true for any object without looking at its fields.
		return true;
	}

	// obj method

	@Override
	public final Object b() {
		return new PlayerMessage2();
	}

	@Override
	public final com.b.a.v c() {
		return DEFAULT;
	}

	// getters

	public final Long getPlayerId() {
		// Unboxes and reboxes the value. An unset playerId returns 0L, the same as a stored 0.
		return this.playerId == null ? 0L : this.playerId.longValue();
	}

	public final Integer getLevel() {
		return this.level == null ? 0 : this.level.intValue();
	}

	public final Integer getExp() {
		return this.exp == null ? 0 : this.exp.intValue();
	}

	public final Integer getGold() {
		return this.gold == null ? 0 : this.gold.intValue();
	}

	public final Integer getVip() {
		return this.vip == null ? 0 : this.vip.intValue();
	}

	public final Integer getPower() {
		return this.power == null ? 0 : this.power.intValue();
	}

	public final Integer getRank() {
		return this.rank == null ? 0 : this.rank.intValue();
	}

	public final Integer getStamina() {
		return this.stamina == null ? 0 : this.stamina.intValue();
	}

	public final Long getLastLogin() {
		return this.lastLogin == null ? 0L : this.lastLogin.longValue();
	}

	public final Integer getKills() {
		return this.kills == null ? 0 : this.kills.intValue();
	}

	public final Integer getWins() {
		return this.wins == null ? 0 : this.wins.intValue();
	}

	public final Integer getLosses() {
		return this.losses == null ? 0 : this.losses.intValue();
	}

	public final Integer getDraws() {
		return this.draws == null ? 0 : this.draws.intValue();
	}

	public final Integer getStreak() {
		return this.streak == null ? 0 : this.streak.intValue();
	}

	public final FormationInfo getProfile() {
		// When unset, a new FormationInfo is made on each call, and changes to it are not kept.
		return this.profile == null ? new FormationInfo() : this.profile;
	}

	public final List getSkills() {
		// A list that is present is returned as is, so adding to it changes this message. An unset
		// list gives a detached empty one.
		return this.skills == null ? new ArrayList() : this.skills;
	}

	public final List getEquipment() {
		return this.equipment == null ? new ArrayList()
				: this.equipment;
	}

	public final List getBuffs() {
		return this.buffs == null ? new ArrayList() : this.buffs;
	}
}
