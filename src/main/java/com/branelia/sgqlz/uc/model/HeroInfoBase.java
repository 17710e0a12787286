/*
 * Keeps the state every hero kind shares and turns parts of it into display values by looking them
 * up in CacheManager's tables. The evolution progress picks the quality row, the config id with
 * progressType picks the aptitude row, and the awakening level with ownerArmy goes to the level-up
 * table. Subclasses supply getHeroId. Several accessors touch fields under other names: getRank is
 * heroKey, getMana is progress, getQualityLevel is progressType and getCount is starLevel.
 */
package com.branelia.sgqlz.uc.model;

import android.content.Context;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;

import java.util.List;

/**
 * What every hero shares: its key, config id, star level, evolution progress and stage, plus the
 * awakening state read by BaseHeroInfoClient.
 */
public abstract class HeroInfoBase {
	protected long heroKey;
	protected int configId;
	protected int starLevel;
	protected int progress;
	protected int progressType;
	protected int stage;
	protected int state;
	protected int heroType;
	protected int star;
	protected int awakeLevel;
	protected List awakeConfig;
	protected long timeLeft;
	protected int ownerArmy;
	// the user id of the hero's owner
	protected Integer ownerId;
	protected int morale;
	protected int exp;

	/**
	 * Leaves every field at its default so a subclass can fill them itself.
	 */
	protected HeroInfoBase() {
	}

	public HeroInfoBase(long heroKey, int configId, int starLevel, int progress, int stage)
			throws GameException {
		this.heroKey = heroKey;
		this.configId = configId;
		this.starLevel = starLevel;
		this.progress = progress;
		this.stage = stage;
		// The hero type starts equal to the config id, and this class has no setter that changes
		// it.
		this.heroType = configId;
	}

	/**
	 * The rating drawable named rating_&lt;type&gt;; 0 (no background) when there is none.
	 */
	public static int getRatingRes(int ratingType) {
		// Looks the name up at run time through the application context, so GameContext must
		// already hold a context; for example, ratingType 3 asks for the drawable rating_3.
		Context ctx = GameContext.getInstance().getContext();
		return ctx.getResources().getIdentifier("rating_" + ratingType, "drawable",
				ctx.getPackageName());
	}

	public abstract long getHeroId();

	public final void setOwnerId(Integer ownerId) {
		this.ownerId = ownerId;
	}

	public final long getRank() {
		return heroKey;
	}

	public final void setRank(long heroKey) {
		this.heroKey = heroKey;
	}

	public final int getTypeId() {
		return configId;
	}

	public final int getStarLevel() {
		return starLevel;
	}

	public final int getStar() {
		return star;
	}

	public final void setStar(int star) {
		this.star = star;
	}

	public final int getMana() {
		return progress;
	}

	public final void setMana(int progress) {
		this.progress = progress;
	}

	public final int getQualityLevel() {
		return progressType;
	}

	public final int getStage() {
		return stage;
	}

	public final void setStage(int stage) {
		this.stage = stage;
	}

	public final int getState() {
		return state;
	}

	public final void setStateTime(long timeLeft) {
		this.timeLeft = timeLeft;
	}

	/**
	 * The star level, the one value of the constructor that copies carry by no other setter; a
	 * filled slot's hero has one.
	 */
	public final int getCount() {
		return starLevel;
	}

	public final void setCount(int starLevel) {
		this.starLevel = starLevel;
	}

	public final int getMorale() {
		return morale;
	}

	public final void setMorale(int morale) {
		this.morale = morale;
	}

	public final int getExp() {
		return exp;
	}

	public final void setExp(int exp) {
		this.exp = exp;
	}

	/**
	 * The quality row the evolution progress has reached; null when the table lacks it.
	 */
	public final HeroQuality getHeroQuality() {
		try {
			// The progress is cast to a byte for the key, so only its low eight bits count: a
			// progress of 300 looks up key 44.
			return (HeroQuality) CacheManager.heroQualityTable.get(Byte.valueOf((byte) progress));
		} catch (GameException e) {
			return null;
		}
	}

	public final String getQualityName() {
		HeroQuality quality = getHeroQuality();
		// An empty string stands in when no quality row is found, so callers can show the name
		// without a null check.
		return quality != null ? quality.getName() : "";
	}

	/**
	 * The aptitude row of this hero's config id and quality level; null when there is none.
	 */
	public final Aptitude getAptitude() {
		return (Aptitude) CacheManager.heroAptitudeTable.find(configId, progressType);
	}

	public final int getRequiredAttack() {
		return CacheManager.heroLevelupTable.getMaxLevel(this.awakeLevel, this.ownerArmy);
	}
}
