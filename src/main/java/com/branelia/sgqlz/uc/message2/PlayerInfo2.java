/*
 * Holds thirteen optional numbers under tags 10 through 130 and ten repeated lists of nested
 * messages under tags 170 through 270, read from and written to a tagged stream through the
 * com.b.a interfaces. Getters turn an unset number into 0 and an unset list into a new empty list,
 * while the has methods, present for only some fields, tell unset apart from a real 0. Reading
 * fills fields on the target object as tags arrive, appending one element per list tag. Writing
 * emits the non-null numbers first, then every non-null list element under its list's tag. Each
 * list uses the same element type and schema accessor on both sides, so a change to one side must
 * be matched on the other.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayerInfo2 implements com.b.a.o, com.b.a.v, Externalizable {
	/**
	 * Long fields (userId, createTime, updateTime) are read with input.c() and written with
	 * output.b; Integer fields use input.g() and output.c.
	 */
	private Long userId;
	private Integer level;
	private Integer exp;
	private Integer gold;
	private Integer coin;
	private Integer vip;
	private Long createTime;
	private Long updateTime;
	private Integer rank;
	private Integer score;
	private Integer power;
	private Integer stamina;
	private Integer status;
	/**
	 * Raw lists; each element's type is fixed by the cast in its write loop, for example
	 * RewardInfo here, ItemGrid for buildings, and PairRecord shared by troops, reinforcements,
	 * defenders and attackers.
	 */
	private List heroes;
	private List buildings;
	private List soldiers;
	private List troops;
	private List reinforcements;
	private List defenders;
	private List attackers;
	private List items;
	private List equipments;
	private List skills;

	public static com.b.a.v getDefaultInstance() {
		return INSTANCE;
	}

	static final PlayerInfo2 INSTANCE = new PlayerInfo2();

	@Override
	public final Object b() {
		return new PlayerInfo2();
	}

	@Override
	public final com.b.a.v c() {
		return INSTANCE;
	}

	public final Long getUserId() {
		// An unset id comes back as 0L: the conditional's type is long because the other branch is
		// a Long, so the int literal is widened and the result is reboxed.
		return (userId == null ? 0 : userId);
	}

	public final boolean hasLevel() {
		// Lets callers tell an unset level from one read as 0, since getLevel returns 0 in both
		// cases.
		return (level != null);
	}

	public final Integer getLevel() {
		return (level == null ? 0 : level);
	}

	public final boolean hasExp() {
		return (exp != null);
	}

	public final Integer getExp() {
		return (exp == null ? 0 : exp);
	}

	public final Integer getGold() {
		return (gold == null ? 0 : gold);
	}

	public final Integer getCoin() {
		return (coin == null ? 0 : coin);
	}

	public final Integer getVip() {
		return (vip == null ? 0 : vip);
	}

	public final boolean hasCreateTime() {
		return (createTime != null);
	}

	public final Long getCreateTime() {
		return (createTime == null ? 0 : createTime);
	}

	public final boolean hasUpdateTime() {
		return (updateTime != null);
	}

	public final Long getUpdateTime() {
		return (updateTime == null ? 0 : updateTime);
	}

	public final Integer getRank() {
		return (rank == null ? 0 : rank);
	}

	public final Integer getScore() {
		return (score == null ? 0 : score);
	}

	public final boolean hasPower() {
		return (power != null);
	}

	public final Integer getPower() {
		return (power == null ? 0 : power);
	}

	public final Integer getStamina() {
		return (stamina == null ? 0 : stamina);
	}

	public final Integer getStatus() {
		return (status == null ? 0 : status);
	}

	public final boolean hasHeroes() {
		return heroes != null;
	}

	public final List getHeroes() {
		// The fresh list is not stored, so adding to it leaves heroes null; once heroes is set,
		// the live list is returned.
		return heroes == null ? new ArrayList() : heroes;
	}

	public final boolean hasBuildings() {
		return buildings != null;
	}

	public final List getBuildings() {
		return buildings == null ? new ArrayList() : buildings;
	}

	public final int getBuildingCount() {
		// 0 when unset, matching getBuildings' empty list, so a loop from 0 to getBuildingCount()
		// never reaches getBuilding while the list is null.
		return buildings == null ? 0 : buildings.size();
	}

	public final ItemGrid getBuilding(int i) {
		// Returns null for any index while buildings is unset; once it is set, an index outside 0
		// to size minus 1 throws IndexOutOfBoundsException from List.get.
		return buildings == null ? null : (ItemGrid) buildings.get(i);
	}

	public final List getSoldiers() {
		return soldiers == null ? new ArrayList() : soldiers;
	}

	public final boolean hasTroops() {
		return troops != null;
	}

	public final List getTroops() {
		return troops == null ? new ArrayList() : troops;
	}

	public final boolean hasReinforcements() {
		return reinforcements != null;
	}

	public final List getReinforcements() {
		return reinforcements == null ? new ArrayList() : reinforcements;
	}

	public final boolean hasDefenders() {
		return defenders != null;
	}

	public final List getDefenders() {
		return defenders == null ? new ArrayList() : defenders;
	}

	public final boolean hasAttackers() {
		return attackers != null;
	}

	public final List getAttackers() {
		return attackers == null ? new ArrayList() : attackers;
	}

	public final boolean hasItems() {
		return items != null;
	}

	public final List getItems() {
		return items == null ? new ArrayList() : items;
	}

	public final boolean hasEquipments() {
		return equipments != null;
	}

	public final List getEquipments() {
		return equipments == null ? new ArrayList() : equipments;
	}

	public final boolean hasSkills() {
		return skills != null;
	}

	public final List getSkills() {
		return skills == null ? new ArrayList() : skills;
	}

	@Override
	public final String a() {
		return PlayerInfo2.class.getName();
	}

	@Override
	public final void a(com.b.a.l input, Object t) throws IOException {
		PlayerInfo2 me = (PlayerInfo2) t;

		// Tags 140, 150, 160 and 190 have no case, so they reach the default branch like any other
		// unknown tag; a repeated scalar tag overwrites the earlier value.
		for (int tag = input.a(this); tag != 0; tag = input.a(this))
			switch (tag) {
			default:
				input.a(tag, this);
				break;

			case 10:
				me.userId = input.c();
				break;

			case 20:
				me.level = input.g();
				break;

			case 30:
				me.exp = input.g();
				break;

			case 40:
				me.gold = input.g();
				break;

			case 50:
				me.coin = input.g();
				break;

			case 60:
				me.vip = input.g();
				break;

			case 70:
				me.createTime = input.c();
				break;

			case 80:
				me.updateTime = input.c();
				break;

			case 90:
				me.rank = input.g();
				break;

			case 100:
				me.score = input.g();
				break;

			case 110:
				me.power = input.g();
				break;

			case 120:
				me.stamina = input.g();
				break;

			case 130:
				me.status = input.g();
				break;

			case 170:
				// Each list is created on its first tag, so a list whose tag never appears stays
				// null and its has method returns false.
				if (me.heroes == null)
					me.heroes = new ArrayList();
				// null is passed instead of an existing element and the result is appended, so
				// three tag 170 entries give heroes three elements in stream order.
				me.heroes.add((RewardInfo) input.a(null, RewardInfo
						.getDefaultInstance()));
				break;

			case 180:
				if (me.buildings == null)
					me.buildings = new ArrayList();
				me.buildings.add((ItemGrid) input.a(null, ItemGrid
						.getSerializer()));
				break;

			case 200:
				if (me.soldiers == null)
					me.soldiers = new ArrayList();
				me.soldiers.add((GroupInfo) input.a(null, GroupInfo.getDescriptor()));
				break;

			case 210:
				if (me.troops == null)
					me.troops = new ArrayList();
				// troops, reinforcements, defenders and attackers all hold PairRecord and use
				// PairRecord.descriptor(); only the tag tells them apart.
				me.troops.add((PairRecord) input.a(null, PairRecord.descriptor()));
				break;

			case 220:
				if (me.reinforcements == null)
					me.reinforcements = new ArrayList();
				me.reinforcements.add((PairRecord) input.a(null, PairRecord.descriptor()));
				break;

			case 230:
				if (me.defenders == null)
					me.defenders = new ArrayList();
				me.defenders.add((PairRecord) input.a(null, PairRecord
						.descriptor()));
				break;

			case 240:
				if (me.attackers == null)
					me.attackers = new ArrayList();
				me.attackers.add((PairRecord) input.a(null, PairRecord
						.descriptor()));
				break;

			case 250:
				if (me.items == null)
					me.items = new ArrayList();
				// items and equipments share PlayerDetail with PlayerDetail.getDescriptor(), under
				// tags 250 and 260.
				me.items.add((PlayerDetail) input.a(null, PlayerDetail
						.getDescriptor()));
				break;

			case 260:
				if (me.equipments == null)
					me.equipments = new ArrayList();
				me.equipments.add((PlayerDetail) input.a(null, PlayerDetail
						.getDescriptor()));
				break;

			case 270:
				if (me.skills == null)
					me.skills = new ArrayList();
				me.skills.add((RankList2) input.a(null, RankList2
						.getInstance()));
				break;
			}
	}

	@Override
	public final void a(com.b.a.p output, Object t) throws IOException {
		PlayerInfo2 me = (PlayerInfo2) t;
		// Scalars are written in tag order and only when non-null, so a field set to 0 is written
		// while an unset one is not.
		if (me.userId != null)
			output.b(10, me.userId, false);

		if (me.level != null)
			output.c(20, me.level, false);

		if (me.exp != null)
			output.c(30, me.exp, false);

		if (me.gold != null)
			output.c(40, me.gold, false);

		if (me.coin != null)
			output.c(50, me.coin, false);

		if (me.vip != null)
			output.c(60, me.vip, false);

		if (me.createTime != null)
			output.b(70, me.createTime, false);

		if (me.updateTime != null)
			output.b(80, me.updateTime, false);

		if (me.rank != null)
			output.c(90, me.rank, false);

		if (me.score != null)
			output.c(100, me.score, false);

		if (me.power != null)
			output.c(110, me.power, false);

		if (me.stamina != null)
			output.c(120, me.stamina, false);

		if (me.status != null)
			output.c(130, me.status, false);

		// Each list is written element by element under its tag with true as the last argument;
		// null elements are skipped, so a list holding only nulls writes nothing and stays null
		// when read into a fresh object.
		if (me.heroes != null)
			for (Iterator i = me.heroes.iterator(); i.hasNext();) {
				RewardInfo iv = (RewardInfo) i.next();
				if (iv != null)
					output.a(170, iv, RewardInfo.getDefaultInstance(),
							true);
			}

		// buildings must use ItemGrid.getSerializer() here, just as the read case for tag 180
		// does.
		if (me.buildings != null)
			for (Iterator i = me.buildings.iterator(); i.hasNext();) {
				ItemGrid iv = (ItemGrid) i.next();
				if (iv != null)
					output.a(180, iv, ItemGrid
							.getSerializer(), true);
			}

		if (me.soldiers != null)
			for (Iterator i = me.soldiers.iterator(); i.hasNext();) {
				GroupInfo iv = (GroupInfo) i.next();
				if (iv != null)
					output.a(200, iv, GroupInfo.getDescriptor(),
							true);
			}

		if (me.troops != null)
			for (Iterator i = me.troops.iterator(); i.hasNext();) {
				PairRecord iv = (PairRecord) i.next();
				if (iv != null)
					output.a(210, iv, PairRecord.descriptor(), true);
			}

		if (me.reinforcements != null)
			for (Iterator i = me.reinforcements.iterator(); i.hasNext();) {
				PairRecord iv = (PairRecord) i.next();
				if (iv != null)
					output
							.a(220, iv, PairRecord.descriptor(),
									true);
			}

		if (me.defenders != null)
			for (Iterator i = me.defenders.iterator(); i.hasNext();) {
				PairRecord iv = (PairRecord) i.next();
				if (iv != null)
					output.a(230, iv, PairRecord.descriptor(), true);
			}

		if (me.attackers != null)
			for (Iterator i = me.attackers.iterator(); i.hasNext();) {
				PairRecord iv = (PairRecord) i.next();
				if (iv != null)
					output.a(240, iv, PairRecord.descriptor(), true);
			}

		if (me.items != null)
			for (Iterator i = me.items.iterator(); i.hasNext();) {
				PlayerDetail iv = (PlayerDetail) i.next();
				if (iv != null)
					output.a(250, iv, PlayerDetail
							.getDescriptor(), true);
			}

		if (me.equipments != null)
			for (Iterator i = me.equipments.iterator(); i.hasNext();) {
				PlayerDetail iv = (PlayerDetail) i.next();
				if (iv != null)
					output.a(260, iv, PlayerDetail
							.getDescriptor(), true);
			}

		// skills holds RankList2 elements under tag 270, with RankList2.getInstance() on both
		// sides.
		if (me.skills != null)
			for (Iterator i = me.skills.iterator(); i.hasNext();) {
				RankList2 iv = (RankList2) i.next();
				if (iv != null)
					output
							.a(270, iv, RankList2
									.getInstance(), true);
			}
	}

	@Override
	public final boolean a(Object message) {
		// Returns true for any argument without examining it.
		return true;
	}

	@Override
	public final void readExternal(ObjectInput input) throws IOException {
		// Passes this as both message and schema, so Java serialization goes through the same tag
		// handling as the methods above.
		com.b.a.h.a(input, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput output) throws IOException {
		com.b.a.h.a(output, this, this);
	}
}
