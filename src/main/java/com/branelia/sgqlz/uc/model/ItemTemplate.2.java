package com.branelia.sgqlz.uc.model;

import java.io.Serializable;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class ItemTemplate implements Serializable, Comparable {
	public static int VERSION = 7;
	public static int maxLevel = 101;
	private int id;
	private String name;
	private String icon;
	private String description;
	private String extra;
	private String tag;
	private String group;
	private byte category;
	private int atk;
	private int def;
	private int mana;
	private int speed;
	private int crit;
	private int hp;
	private int dodge;
	private int resist;
	private int luck;
	private int critRes;
	private int power;
	private int rank;
	private int star;
	private int evolve;
	private int speedBonus;
	private byte type;
	private byte locked;
	private int cost;
	private int gateValue;
	private byte active;
	private byte premium;
	private byte quality;
	private byte slot;
	private byte minRank;
	private int level;
	private byte rare;

	/**
	 * Fields are read in sequence from one shared buffer, so the read order here must match the
	 * record layout exactly. Moving, adding or dropping a read shifts every later field.
	 */
	public static ItemTemplate parse(String s) {
		ItemTemplate it = new ItemTemplate();
		StringBuilder sb = new StringBuilder(s);
		it.id = TextUtil.readInt(sb);
		it.name = TextUtil.readString(sb);
		it.icon = TextUtil.readString(sb);
		it.description = TextUtil.readString(sb);
		it.extra = TextUtil.readString(sb);
		it.tag = TextUtil.readString(sb);
		it.group = TextUtil.readString(sb);
		it.category = TextUtil.readByte(sb);
		it.atk = TextUtil.readInt(sb);
		it.def = TextUtil.readInt(sb);
		it.mana = TextUtil.readInt(sb);
		it.speed = TextUtil.readInt(sb);
		it.crit = TextUtil.readInt(sb);
		it.hp = TextUtil.readInt(sb);
		it.dodge = TextUtil.readInt(sb);
		it.resist = TextUtil.readInt(sb);
		it.luck = TextUtil.readInt(sb);
		it.critRes = TextUtil.readInt(sb);
		it.power = TextUtil.readInt(sb);
		it.rank = TextUtil.readInt(sb);
		it.star = TextUtil.readInt(sb);
		it.evolve = TextUtil.readInt(sb);
		it.speedBonus = TextUtil.readInt(sb);
		it.type = TextUtil.readByte(sb);
		it.locked = TextUtil.readByte(sb);
		it.cost = TextUtil.readInt(sb);
		it.gateValue = TextUtil.readInt(sb);
		// level is read after gateValue and before rare, not in declaration order.
		it.level = TextUtil.readInt(sb);
		// This string must still be consumed even though it is discarded, or active and every read
		// after it would take the wrong values.
		it.rare = TextUtil.readByte(sb);
		// skipped, not stored
		TextUtil.readString(sb);
		it.active = TextUtil.readByte(sb);
		it.premium = TextUtil.readByte(sb);
		it.quality = TextUtil.readByte(sb);
		it.slot = TextUtil.readByte(sb);
		it.minRank = TextUtil.readByte(sb);
		return it;
	}

	/**
	 * Membership is looked up in the current session's city info on every call, so it needs that
	 * data loaded.
	 */
	private static boolean isListed(ItemTemplate o) {
		return SessionData.cityInfo.getPriorityIds().contains(o.getId());
	}

	/**
	 * Only the value 1 counts as true; any other byte, including 2, reads as false.
	 */
	public boolean isActive() {
		return this.active == 1;
	}

	public boolean isPremium() {
		return this.premium == 1;
	}

	// listed templates sort first, then by id
	@Override
	public int compareTo(Object o) {
		ItemTemplate other = (ItemTemplate) o;
		// Two listed or two unlisted templates fall through to the id difference, so ids 3 and 7
		// give -4.
		return isListed(this) && !(isListed(other)) ? -1
				: ((!(isListed(this))) && (isListed(other))) ? 1 : (this.id
						- other.id);
	}

	public byte getSlot() {
		return this.slot;
	}

	/**
	 * This builds a new template with the same field values. Strings are shared by reference, and
	 * they are immutable.
	 */
	public ItemTemplate copy() {
		ItemTemplate template = new ItemTemplate();
		template.id = this.id;
		template.name = this.name;
		template.icon = this.icon;
		template.description = this.description;
		template.extra = this.extra;
		template.tag = this.tag;
		template.group = this.group;
		template.category = this.category;
		template.atk = this.atk;
		template.def = this.def;
		template.mana = this.mana;
		template.speed = this.speed;
		template.crit = this.crit;
		template.hp = this.hp;
		template.dodge = this.dodge;
		template.resist = this.resist;
		template.luck = this.luck;
		template.critRes = this.critRes;
		template.power = this.power;
		template.rank = this.rank;
		template.star = this.star;
		template.evolve = this.evolve;
		template.speedBonus = this.speedBonus;
		template.type = this.type;
		template.locked = this.locked;
		template.cost = this.cost;
		template.gateValue = this.gateValue;
		template.level = this.level;
		template.rare = this.rare;
		template.active = this.active;
		template.premium = this.premium;
		template.quality = this.quality;
		template.slot = this.slot;
		return template;
	}

	public int getId() {
		return this.id;
	}

	public int getAtk() {
		return this.atk;
	}

	public void setAtk(int atk) {
		this.atk = atk;
	}

	public String getName() {
		return this.name;
	}

	public int getSpeed() {
		return this.speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public String getIcon() {
		return this.icon;
	}

	public int getCrit() {
		return this.crit;
	}

	public void setCrit(int crit) {
		this.crit = crit;
	}

	public String getDescription() {
		return this.description;
	}

	public int getResist() {
		return this.resist;
	}

	public void setResist(int resist) {
		this.resist = resist;
	}

	public String getExtra() {
		return this.extra;
	}

	public int getLuck() {
		return this.luck;
	}

	public void setLuck(int luck) {
		this.luck = luck;
	}

	public String getTag() {
		return this.tag;
	}

	public int getCritRes() {
		return this.critRes;
	}

	public void setCritRes(int critRes) {
		this.critRes = critRes;
	}

	public String getGroup() {
		return this.group;
	}

	public int getRank() {
		return this.rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public byte getCategory() {
		return this.category;
	}

	public int getStar() {
		return this.star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public int getDef() {
		return this.def;
	}

	public int getEvolve() {
		return this.evolve;
	}

	public void setEvolve(int evolve) {
		this.evolve = evolve;
	}

	public int getHp() {
		return this.hp;
	}

	public int getSpeedBonus() {
		return this.speedBonus;
	}

	public void setSpeedBonus(int speedBonus) {
		this.speedBonus = speedBonus;
	}

	public int getDodge() {
		return this.dodge;
	}

	public byte getType() {
		return this.type;
	}

	public int getCost() {
		return this.cost;
	}

	/**
	 * This yields 0 while the user's level is below minRank. For example, minRank 10 with user
	 * level 5 gives 0, and level 10 or higher gives the stored value. It reads the session user on
	 * every call.
	 */
	public int getGateValue() {
		return this.minRank > SessionData.user.getLevel() ? 0 : this.gateValue;
	}

	public int getLevel() {
		return this.level;
	}

	/**
	 * Only a stored value of 1 counts as rare.
	 */
	public boolean isRare() {
		return this.rare == 1;
	}
}
