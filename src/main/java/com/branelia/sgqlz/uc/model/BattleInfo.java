/*
 * Builds a battle snapshot from a PlayerProfile3 message and exposes it through read-only getters.
 * fromMessage copies the scalar fields and turns each PlayerStat into an army unit through
 * ArmyUnitFactory. It fills absent lists with empty ones, except the event list. The source and
 * target armies and the city are not in the message. Callers set them afterwards with the setters,
 * and they stay null until then. Derived values come from BattleStatCalc and from the cached
 * holy-fief table.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.HonorRankAward;
import com.branelia.sgqlz.uc.message2.PlayerProfile3;
import com.branelia.sgqlz.uc.message2.PlayerStat;
import com.branelia.sgqlz.uc.util.BattleStatCalc;
import com.branelia.sgqlz.uc.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public final class BattleInfo {
	private int warType;
	private long targetId;
	private int minPower;
	private int maxPower;
	private ArmyInfo sourceArmy;
	private ArmyInfo targetArmy;
	private BaseConfig city;
	private int baseLevel;
	private int bonusLevel;
	private int rank;
	private List heroes;
	private List soldiers;
	private int status;
	private int flag;
	private List attackers;
	private List defenders;
	private List events;
	private int attackMode;
	private int defendMode;

	public static BattleInfo fromMessage(PlayerProfile3 msg)
			throws GameException {
		// A null message gives a null result instead of an empty battle.
		if (msg == null)
			return null;
		BattleInfo info = new BattleInfo();
		info.warType = msg.getKind();

		info.targetId = msg.getTimeStamp();
		info.minPower = msg.getAmount();
		info.maxPower = msg.getCost();
		info.baseLevel = msg.getDuration();
		info.bonusLevel = msg.getLimit();
		info.rank = msg.getRate();
		if (msg.hasMembers()) {
			info.heroes = msg.getMembers();
		} else {
			info.heroes = new ArrayList();
		}
		if (msg.hasRewards()) {
			info.soldiers = msg.getRewards();
		} else {
			info.soldiers = new ArrayList();
		}
		info.status = msg.getSlot();
		info.flag = msg.getLevel();
		info.attackMode = msg.getAttackMode();
		info.defendMode = msg.getDefendMode();
		List list = new ArrayList();
		// The attacker and defender lists are always non-null, even when the message has no units
		// or buildings.
		if ((msg.hasUnits()) && (msg.getUnitCount() > 0)) {
			for (PlayerStat stat : (List<PlayerStat>) msg.getUnits()) {
				list.add(ArmyUnitFactory.create(stat));
			}
		}
		info.attackers = list;
		list = new ArrayList();
		if ((msg.hasBuildings()) && (msg.getBuildingCount() > 0)) {
			for (PlayerStat stat : (List<PlayerStat>) msg.getBuildings()) {
				list.add(ArmyUnitFactory.create(stat));
			}
		}
		info.defenders = list;
		// Events stay null when the message has none, so callers go through findEventById, which
		// checks for that.
		if (msg.hasHeroes()) {
			info.events = msg.getHeroes();
		}
		return info;
	}

	/** The state of the battle; 2 means it has a result. */
	public final int getStatus() {
		return this.status;
	}

	public final int getWarType() {
		return this.warType;
	}

	public final String getTypeName() {
		// Maps war types 1 to 5 to fixed labels, and any other value to a shared fallback label.
		switch (this.warType) {
		case 1:
			return "占领";
		case 2:
			return "掠夺";
		case 3:
			return "副本";
		case 4:
			return "单挑";
		case 5:
			return "屠城";
		}
		return "其他";
	}

	public final BaseConfig getCity() {
		return this.city;
	}

	public final ArmyInfo getSourceArmy() {
		return this.sourceArmy;
	}

	public final ArmyInfo getTargetArmy() {
		return this.targetArmy;
	}

	public final long getTargetId() {
		return this.targetId;
	}

	public final int getMinPower() {
		return this.minPower;
	}

	public final int getMaxPower() {
		return this.maxPower;
	}

	public final void setSourceArmy(ArmyInfo sourceArmy) {
		this.sourceArmy = sourceArmy;
	}

	public final void setTargetArmy(ArmyInfo targetArmy) {
		this.targetArmy = targetArmy;
	}

	public final void setCity(BaseConfig city) {
		this.city = city;
	}

	/** The battle type each side fights a recovered or replayed battle with. */
	public final int getAttackMode() {
		return this.attackMode;
	}

	public final int getDefendMode() {
		return this.defendMode;
	}

	public final int getBaseLevel() {
		return this.baseLevel;
	}

	public final int getLevel() {
		// The displayed level is resolved from both the base and the bonus level rather than taken
		// from either one alone.
		return BattleStatCalc.resolveState(this.baseLevel, this.bonusLevel);
	}

	public final int getBonusLevel() {
		return this.bonusLevel;
	}

	public final int getRank() {
		return this.rank;
	}

	public final List getAttackers() {
		return this.attackers;
	}

	public final List getDefenders() {
		return this.defenders;
	}

	public final HonorRankAward findEventById(int id) {
		if (ListUtil.isEmpty(this.events))
			return null;
		for (HonorRankAward evt : (List<HonorRankAward>) this.events) {
			if (id != evt.getRankId().intValue())
				continue;
			return evt;
		}

		return null;
	}

	public final int getAttackerId() {
		// Returns 0 when the army is not yet set or has no id. getDefenderId does the same for the
		// target army.
		return sourceArmy != null && sourceArmy.getId() != null ? sourceArmy.getId().intValue() : 0;
	}

	public final int getDefenderId() {
		return targetArmy != null && targetArmy.getId() != null ? targetArmy.getId().intValue() : 0;
	}

	/**
	 * The holy fief the battle is fought for, when it is one; null otherwise or when the lookup
	 * fails.
	 */
	public final CityGeoInfo getTargetInfo() {
		try {
			// Checks membership first so that a target which is not a fief returns null without a
			// lookup.
			return CacheManager.holyFiefTable.hasFief(Long.valueOf(targetId)) ? (CityGeoInfo) CacheManager.holyFiefTable
					.get(Long.valueOf(targetId)) : null;
		} catch (GameException e) {
			return null;
		}
	}
}
