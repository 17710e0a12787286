/*
 * Holds one hero recruit exchange row and adds two values taken from the recruited hero's
 * prop_hero row: its name and its VIP limit. Both go through heroProp, which reads
 * CacheManager.heroPropTable on every call, so a missing hero gives an empty name and VIP level 0
 * instead of an error.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;

/**
 * One row of the hero recruit exchange table: id, the hero it recruits, the item it costs (id,
 * type, amount), its kind (the display group) and a description.
 */
public final class RecruitExchange {
	private int id;
	private int heroId;
	private int costId;
	private byte costType;
	/**
	 * Kind groups the exchanges for display; the order inside the list comes from getOrder, which
	 * is the id.
	 */
	private byte kind;
	private int costAmount;
	private String desc;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final int getHeroId() {
		return heroId;
	}

	public final void setHeroId(int heroId) {
		this.heroId = heroId;
	}

	public final int getCostId() {
		return costId;
	}

	public final void setCostId(int costId) {
		this.costId = costId;
	}

	public final byte getCostType() {
		return costType;
	}

	public final void setCostType(byte costType) {
		this.costType = costType;
	}

	public final byte getKind() {
		return kind;
	}

	public final void setKind(byte kind) {
		this.kind = kind;
	}

	public final int getCostAmount() {
		return costAmount;
	}

	public final void setCostAmount(int costAmount) {
		this.costAmount = costAmount;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * The order the exchanges are listed in: their id.
	 */
	public final int getOrder() {
		return id;
	}

	// The prop_hero row of the hero recruited, or null.
	private BaseInfo heroProp() {
		// A GameException from the table means the hero is missing; null lets both callers fall
		// back to a default.
		try {
			return (BaseInfo) CacheManager.heroPropTable.get(Integer.valueOf(heroId));
		} catch (GameException e) {
			return null;
		}
	}

	public final String getHeroName() {
		BaseInfo prop = heroProp();
		return prop != null ? prop.getName() : "";
	}

	/**
	 * The VIP level the hero needs; 0 for none.
	 */
	public final int getVipLevel() {
		BaseInfo prop = heroProp();
		return prop != null ? prop.getVipLimit() : 0;
	}
}
