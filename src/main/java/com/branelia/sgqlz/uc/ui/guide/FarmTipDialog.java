/*
 * Only exposes isDone, which tests flag 6 of the user's combined flags held in SessionData.
 */
package com.branelia.sgqlz.uc.ui.guide;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * The tip of the fields on the world map; while it is not done the main screen starts the
 * tutorial there.
 */
public final class FarmTipDialog {

	/**
	 * True once the allied steps on the map are done.
	 */
	public static boolean isDone() {
		return TextUtil.hasFlag(SessionData.user.getCombinedFlags(), 6);
	}
}
