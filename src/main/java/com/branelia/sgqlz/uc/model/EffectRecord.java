/*
 * Builds a hero's battle gains from an ItemGrid and resolves the name and icon from the hero table
 * on each call. The shown flag lets a caller display the record once.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ItemGrid;

import java.util.ArrayList;
import java.util.List;

/**
 * What a hero gained in a battle: the hero (id, type, talent, star), the levels and experience
 * gained, and the player and target the effect concerns; shown once.
 */
public final class EffectRecord {
	private long heroId;
	private int type;
	private int level;
	private int levelGain;
	private int expGain;
	private int star;
	private int talent;
	private int userId;
	private int targetId;
	private int state;
	private boolean shown;
	/**
	 * Starts as an empty list, so getAttributes returns a list even when the grid has no entries.
	 */
	private List attributes = new ArrayList();

	/**
	 * The time stamp is the hero id; level, star, slot (type), quantity (experience), rank
	 * (levels gained) and flags (state) follow; the entries are the attributes.
	 */
	public static EffectRecord fromItemGrid(ItemGrid grid) {
		EffectRecord r = new EffectRecord();
		// Each grid value is unboxed, so a null in any of these fields makes fromItemGrid throw.
		r.heroId = grid.getTimestamp().longValue();
		r.level = grid.getLevel().intValue();
		r.star = grid.getStar().intValue();
		r.type = grid.getSlot().intValue();
		r.expGain = grid.getQuantity().intValue();
		r.levelGain = grid.getRank().intValue();
		// Talent, user id and target id are not read from the grid and stay 0.
		r.state = grid.getFlags().intValue();
		if (grid.getEntries() != null)
			r.attributes = grid.getEntries();
		return r;
	}

	// The prop_hero row of this hero's type, or null.
	private BaseInfo prop() {
		try {
			// The lookup runs again on every call, and a GameException from the table becomes null
			// instead of being passed on.
			return (BaseInfo) CacheManager.heroPropTable.get(Integer.valueOf(type));
		} catch (GameException e) {
			return null;
		}
	}

	public final long getHeroId() {
		return heroId;
	}

	public final int getType() {
		return type;
	}

	public final int getLevel() {
		return level;
	}

	public final int getLevelGain() {
		return levelGain;
	}

	public final int getExpGain() {
		return expGain;
	}

	public final int getStar() {
		return star;
	}

	public final int getTalent() {
		return talent;
	}

	public final String getName() {
		BaseInfo p = prop();
		// A missing row gives an empty name, while getIcon returns null in the same case.
		return p != null ? p.getName() : "";
	}

	public final String getIcon() {
		BaseInfo p = prop();
		return p != null ? p.getIcon() : null;
	}

	public final List getAttributes() {
		return attributes;
	}

	public final int getUserId() {
		return userId;
	}

	public final int getTargetId() {
		return targetId;
	}

	public final int getState() {
		return state;
	}

	public final boolean isShown() {
		return shown;
	}

	public final void markShown() {
		// Once set, the flag stays set, because no method clears it.
		this.shown = true;
	}
}
