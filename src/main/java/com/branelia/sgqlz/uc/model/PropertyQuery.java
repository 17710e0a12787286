/*
 * Looks up a prop_item template by the id set beforehand and turns a GameException from the table
 * into null, so callers test for null instead of catching.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;

/**
 * A lookup of a prop_item template by type and id.
 */
public final class PropertyQuery {
	private byte type;
	private long id;

	public final void setType(byte type) {
		this.type = type;
	}

	public final void setId(long id) {
		this.id = id;
	}

	/**
	 * The template of the id; null when the table lacks it.
	 */
	public final SkillProperty find() {
		try {
			return (SkillProperty) CacheManager.propItemTable.get(Integer.valueOf((int) id));
		} catch (GameException e) {
			return null;
		}
	}
}
