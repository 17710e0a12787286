/*
 * Builds a hero placed in a troop in one of two ways. The PlayerMessage2 factory goes through the
 * superclass constructor, which may throw GameException, and then copies the remaining values. The
 * PlayerStats factory uses the empty constructor and assigns heroKey and configId directly. Both
 * factories start the shown value equal to the real value, and setShowValue changes only the shown
 * one.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.PlayerMessage2;
import com.branelia.sgqlz.uc.message2.PlayerStats;

import java.util.ArrayList;
import java.util.List;

/**
 * A hero placed in a troop: the hero's data plus its position in the formation, its troops and
 * the value shown for it.
 */
public final class Equipment extends BaseHeroInfoClient {
	private int position;
	private List soldiers;
	private int equipId;
	private int realValue;
	private int showValue;

	public Equipment() {
	}

	public Equipment(long heroKey, int configId, int starLevel, int progress, int stage)
			throws GameException {
		// Passes all five values straight to BaseHeroInfoClient, which can throw GameException.
		super(heroKey, configId, starLevel, progress, stage);
	}

	/**
	 * Read like Army2.fromMessage, field by field at the same tags.
	 */
	public static Equipment fromMessage(PlayerMessage2 msg) throws GameException {
		// Maps player id to hero key, level to config id, power to star level, rank to progress
		// and stamina to stage, following the parameter order of the constructor.
		Equipment e = new Equipment(msg.getPlayerId().longValue(), msg.getLevel().intValue(),
				msg.getPower().intValue(), msg.getRank().intValue(), msg.getStamina().intValue());
		e.setAttack(msg.getExp().intValue());
		e.setDefense(msg.getGold().intValue());
		e.setHeroId(msg.getLastLogin().longValue());
		e.setCommand(msg.getKills().intValue());
		e.setExtraAttack(msg.getWins().intValue());
		e.setExtraDefense(msg.getDraws().intValue());
		e.setRarity(msg.getStreak().intValue());
		e.setLevel(msg.getLosses().intValue());
		e.setQuality(msg.getVip().intValue());
		e.setEquipInfo(EquipInfo.fromMessage(msg.getProfile()));
		e.soldiers = BuffRef2.fromStats(msg.getSkills());
		e.setSkillBindings(SkillBinding.fromMessages(msg.getEquipment()));
		// Reads getRank from the object built above, so this line must run after the constructor
		// call.
		e.setSkillSlots(EquipSlotEntry.fromMessages(msg.getBuffs(), e.getRank()));
		// Power feeds both the star level and the real value, so the two start from the same
		// number.
		e.realValue = msg.getPower().intValue();
		e.showValue = e.realValue;
		return e;
	}

	/**
	 * A troop's status: the start time is the hero key, the mode its equipment id, the rank the
	 * general's kind (prop_hero), the level, attack and defense its own, and the power the value
	 * shown.
	 */
	public static Equipment fromMessage(PlayerStats stats) {
		Equipment e = new Equipment();
		// The empty constructor skips the superclass checks, so a config id missing from the hero
		// table is not caught here.
		e.heroKey = stats.getStartTime().longValue();
		e.equipId = stats.getMode().intValue();
		e.setLevel(stats.getLevel().intValue());
		e.configId = stats.getRank().intValue();
		e.setAttack(stats.getAttack().intValue());
		e.setDefense(stats.getDefense().intValue());
		e.setHp(stats.getHp().intValue());
		e.realValue = stats.getPower().intValue();
		e.showValue = e.realValue;
		return e;
	}

	public final int getPosition() {
		return position;
	}

	public final void setPosition(int position) {
		this.position = position;
	}

	public final List getSoldiers() {
		// When no troops are set, a new empty list is returned each time, so anything added to it
		// is not kept.
		return soldiers == null ? new ArrayList() : soldiers;
	}

	public final void setSoldiers(List soldiers) {
		this.soldiers = soldiers;
	}

	@Override
	public final List getArmProps() {
		return getSoldiers();
	}

	public final int getEquipId() {
		return equipId;
	}

	public final String getName() {
		BaseInfo prop = getHeroProp();
		// An empty name stands in when no hero row is found.
		return prop != null ? prop.getName() : "";
	}

	public final int getRealValue() {
		return realValue;
	}

	public final void setShowValue(int showValue) {
		this.showValue = showValue;
	}
}
