/*
 * Only exposes isDone, which tests flag 2 of the user's combined flags held in SessionData.
 */
package com.branelia.sgqlz.uc.ui.guide;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * The tip of buildings; PopulationTipDialog marks it done.
 */
public final class BuildingTipDialog {

	/**
	 * True once the population tip has been confirmed.
	 */
	public static boolean isDone() {
		return TextUtil.hasFlag(SessionData.user.getCombinedFlags(), 2);
	}
}
