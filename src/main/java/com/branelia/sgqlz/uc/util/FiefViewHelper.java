/*
 * Writes a fief's name, level, owner and tile position into the child views of its info layout.
 * The level reads "Lv" plus the number, e.g. Lv5, and the position text comes from MapTileUtil
 * converting the fief's object id.
 */
package com.branelia.sgqlz.uc.util;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.WorldObject;

/**
 * Fills the basic rows of a fief's info layout.
 */
public final class FiefViewHelper {

	/**
	 * Name, level, owner and tile position of the fief.
	 */
	public static void bindBasic(View layout, WorldObject fief) {
		// A null layout or fief leaves everything unchanged.
		if (layout == null || fief == null)
			return;
		ViewUtil.setTextById(layout, R.id.name, fief.getDisplayName());
		ViewUtil.setTextOfChild(layout, R.id.level, "Lv" + fief.getLevel());
		ViewUtil.setTextOfChild(layout, R.id.lord, fief.getOwnerName());
		ViewUtil.setTextOfChild(layout, R.id.position,
				MapTileUtil.tileToString(fief.getObjectId()));
	}
}
