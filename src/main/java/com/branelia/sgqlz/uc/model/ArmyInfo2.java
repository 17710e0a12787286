/*
 * Builds another player's profile from four optional messages and answers profile questions from
 * it. create copies the role detail both into the embedded ArmyInfo and into flat fields, so
 * money, food, troops and guild are held twice and match only as of creation. Timed statuses are
 * one list of ItemCount entries that findStatus checks against GameContext.currentTime(), so
 * protection, weakness and wanted answers change with the clock without any refresh call. The
 * guild, stage list and troop status list are filled later through setters.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BattleRecord2;
import com.branelia.sgqlz.uc.message2.ItemCount;
import com.branelia.sgqlz.uc.message2.RankList2;
import com.branelia.sgqlz.uc.message2.RoleDetail;
import com.branelia.sgqlz.uc.message2.RoleStatus;
import com.branelia.sgqlz.uc.message2.WrapperInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Another player's full profile as a castle visit shows it: the player (id, name, level, VIP),
 * experience, stock, city, guild and the timed statuses (protection, weakness, wanted).
 */
public final class ArmyInfo2 {
	/**
	 * Starts as an empty ArmyInfo, so the getters that delegate to user never meet a null user,
	 * even when create had no role detail.
	 */
	private ArmyInfo user = new ArmyInfo();
	private int exp;
	private int money;
	private int food;
	private int currency;
	private int armCount;
	private int fiefCount;
	private int country;
	private int cityId;
	private int cityLevel;
	private int guildId;
	private WorldObjectInfo guild;
	private String signText;
	/**
	 * Both start at 0, but create replaces them with the message values as given, without the
	 * null-to-0 mapping that intOf applies to the other fields.
	 */
	private Integer signId = Integer.valueOf(0);
	private Integer label = Integer.valueOf(0);
	private BuildingInfo castle;
	/**
	 * Replaced by the message's list only when that list is non-null, so findStatus can always
	 * iterate it.
	 */
	private List statuses = new ArrayList();
	private List rankItems = new ArrayList();
	private List heroes = new ArrayList();
	// loaded on demand for the player's hero page: the stage list and the troop status entries
	private List stageList;
	private List troopStatusList = new ArrayList();

	/**
	 * The role detail gives the player and his stock, the battle record his city, the wrapper
	 * his castle and the rank list his rank entries.
	 */
	public static ArmyInfo2 create(RoleDetail header, BattleRecord2 body, WrapperInfo footer,
			RankList2 extra) throws GameException {
		ArmyInfo2 info = new ArmyInfo2();
		if (header != null) {
			info.user.setId(header.getId());
			info.user.setName(header.getName());
			info.user.setLevel(header.getLevel());
			// Each missing numeric field becomes 0 through intOf, so a sparse role detail still
			// gives a usable profile.
			info.user.setPower(intOf(header.getPower()));
			info.user.setCountry(header.getType());
			info.country = intOf(header.getType());
			info.exp = intOf(header.getExp());
			// The stock comes from the message's hp, attack and defense fields; money and food are
			// then mirrored into user.
			info.money = intOf(header.getHp());
			info.food = intOf(header.getAttack());
			info.currency = intOf(header.getDefense());
			info.user.setGold(info.money);
			info.user.setFood(info.food);
			// A guild id of 0, including a missing one, makes hasGuild false.
			info.guildId = intOf(header.getRank());
			info.user.setGuildId(Integer.valueOf(info.guildId));
			info.signText = header.getDescription();
			info.signId = header.getState();
			info.label = header.getCost();
			if (header.getRewards() != null)
				info.statuses = header.getRewards();
		}
		if (body != null) {
			// The battle record's level is the city id and its rank the city level; a city id of 0
			// makes hasCity false.
			info.cityId = intOf(body.getLevel());
			info.cityLevel = intOf(body.getRank());
			info.armCount = intOf(body.getCount());
			info.fiefCount = intOf(body.getScore());
			info.user.setTroops(info.armCount);
		}
		if (footer != null) {
			info.castle = BuildingInfo.fromMessage(footer);
		}
		if (extra != null && extra.getItems() != null) {
			info.rankItems = extra.getItems();
		}
		return info;
	}

	/**
	 * Unboxes a value or gives 0 for null; for example, a null power becomes 0.
	 */
	private static int intOf(Integer value) {
		return value != null ? value.intValue() : 0;
	}

	public final void setStageList(List stageList) {
		this.stageList = stageList;
	}

	public final List getTroopStatusList() {
		return troopStatusList;
	}

	public final void setTroopStatusList(List troopStatusList) {
		this.troopStatusList = troopStatusList;
	}

	public final ArmyInfo getUser() {
		return user;
	}

	public final String getName() {
		return user.getName();
	}

	public final int getLevel() {
		// A user without a level reads as level 0.
		return user.getLevel() != null ? user.getLevel().intValue() : 0;
	}

	public final boolean isVip() {
		return user.isVip();
	}

	public final BuildingConfig2 getVip() {
		return user.getVip();
	}

	public final int getExp() {
		return exp;
	}

	/**
	 * Experience of the next level, from the level table; 0 when the row is missing.
	 */
	public final int getMaxExp() {
		try {
			// Looks up the row keyed by the current level, so a level-12 player reads row 12; a
			// GameException from the lookup gives 0.
			return ((Skill) CacheManager.userTable.get(Integer.valueOf(getLevel()))).getExp();
		} catch (GameException e) {
			return 0;
		}
	}

	public final int getMoney() {
		return money;
	}

	public final int getFood() {
		return food;
	}

	public final int getCurrency() {
		return currency;
	}

	public final int getArmCount() {
		return armCount;
	}

	public final int getFiefCount() {
		return fiefCount;
	}

	public final int getCountry() {
		return country;
	}

	public final boolean hasCity() {
		return cityId > 0;
	}

	public final int getCityId() {
		return cityId;
	}

	public final int getCityLevel() {
		return cityLevel;
	}

	public final BuildingInfo getCastle() {
		return castle;
	}

	public final boolean hasGuild() {
		return guildId > 0;
	}

	public final Integer getGuildId() {
		return Integer.valueOf(guildId);
	}

	public final WorldObjectInfo getGuild() {
		return guild;
	}

	public final void setGuild(WorldObjectInfo guild) {
		this.guild = guild;
	}

	public final String getSignText() {
		return signText;
	}

	public final Integer getSignId() {
		return signId;
	}

	public final Integer getLabel() {
		return label;
	}

	/**
	 * A player above the high-value id range carries a guard entry.
	 */
	public final boolean isHighValue() {
		// True for any label of 1 or more; a null or 0 label gives false.
		return label != null && label.intValue() > 0;
	}

	public final Army2 getHero(long heroId) {
		// Linear scan that returns the first hero whose id matches, or null when there is none.
		for (Iterator it = heroes.iterator(); it.hasNext();) {
			Army2 hero = (Army2) it.next();
			if (hero.getHeroId() == heroId)
				return hero;
		}
		return null;
	}

	// The status of the given kind that has not yet ended, or null. A status is an ItemCount:
	// id = status kind, amount = value, limit = end time (seconds).
	private ItemCount findStatus(RoleStatus status) {
		for (Iterator it = statuses.iterator(); it.hasNext();) {
			ItemCount t = (ItemCount) it.next();
			// A status counts only while its end time is strictly after now: with limit 1000 it is
			// live at 999 and gone at 1000. With duplicates of one kind, the first live entry in
			// list order wins.
			if (t.getId().intValue() == status.getValue()
					&& t.getLimit().intValue() > GameContext.currentTime()) {
				return t;
			}
		}
		return null;
	}

	public final boolean isProtected() {
		return findStatus(RoleStatus.ROLE_STATUS_ATTACK_PROTECT) != null;
	}

	/**
	 * One-on-one protection blocks duels and plunder.
	 */
	public final boolean isAttackBlocked() {
		return findStatus(RoleStatus.ROLE_STATUS_1VS1_PROTECT) != null;
	}

	public final boolean isMassacreBlocked() {
		// Uses the same attack-protect status as isProtected.
		return isProtected();
	}

	public final ItemCount getWantedInfo() {
		ItemCount wanted = findStatus(RoleStatus.ROLE_STATUS_WANTED);
		// Gives an empty ItemCount in place of null, so callers can read it without a null check.
		return wanted != null ? wanted : new ItemCount();
	}

	public final int getWeakLeftTime() {
		ItemCount t = findStatus(RoleStatus.ROLE_STATUS_WEAK);
		// With limit 1000 and now 940 this gives 60; the clamp keeps the result at 0 or above.
		int left = t != null ? t.getLimit().intValue() - GameContext.currentTime() : 0;
		return left > 0 ? left : 0;
	}

	/**
	 * The weakness value; -1 when the player is not weak.
	 */
	public final int getWeakInfo() {
		ItemCount t = findStatus(RoleStatus.ROLE_STATUS_WEAK);
		return t != null ? t.getAmount().intValue() : -1;
	}

	public final void clearWeak() {
		ItemCount t = findStatus(RoleStatus.ROLE_STATUS_WEAK);
		if (t != null) {
			// Only the amount is zeroed. While the status is still live, getWeakInfo then returns
			// 0 instead of -1, and getWeakLeftTime and needsFastRefresh stay the same until the
			// limit passes.
			t.setAmount(Integer.valueOf(0));
		}
	}

	/**
	 * A weak player's castle is refreshed every second while the countdown shows.
	 */
	public final boolean needsFastRefresh() {
		return getWeakLeftTime() > 0;
	}
}
