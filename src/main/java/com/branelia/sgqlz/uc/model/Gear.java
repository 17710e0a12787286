/*
 * Wraps one gear entry: its id, an enabled code and the EquipStat config that the constructor
 * looks up in CacheManager.chestTable. The create method builds one from an HonorRankAward, and
 * calcValue turns the config's rate and bonus into a scaled value with a floor of 1.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.HonorRankAward;

public final class Gear {

	private int id;

	private int enabled;

	private EquipStat config;

	/**
	 * The config is looked up only for positive ids, so id 0 or a negative id leaves config null.
	 */
	private Gear(int gearId) throws GameException {
		this.id = gearId;
		if (this.id > 0)
			this.config = ((EquipStat) CacheManager.chestTable.get(Integer.valueOf(gearId)));
	}

	public static Gear create(HonorRankAward gear) throws GameException {
		if (gear == null)
			return null;
		Gear g = new Gear(gear.getRankId());
		g.enabled = gear.getScore();
		return g;
	}

	/**
	 * Computes rate * bonus * baseValue / 100 in float and truncates it to int, never below 1.
	 * Example: rate 5, bonus 10 and base 30 give 1500 / 100 = 15. With no config, or when the
	 * product is under 1, the result is 1.
	 */
	public int calcValue(int baseValue) {
		float rate = 0.0F;
		if (this.config != null)
			rate = 1.0F * this.config.getRate() * this.config.getBonus()
					* baseValue / 100.0F;
		return (int) (rate < 1.0F ? 1.0F : rate);
	}

	/**
	 * Copies all three fields, so both gears then share the same EquipStat instance; a null source
	 * changes nothing.
	 */
	public void copyFrom(Gear otherGear) {
		if (otherGear == null)
			return;
		this.id = otherGear.id;
		this.enabled = otherGear.enabled;
		this.config = otherGear.config;
	}

	public boolean isEnabled() {
		return this.enabled == 1;
	}

	public EquipStat getConfig() {
		return this.config;
	}
}
