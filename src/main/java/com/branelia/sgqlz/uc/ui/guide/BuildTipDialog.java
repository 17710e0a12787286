/*
 * Only exposes isDone, which tests flag 1 of the user's combined flags held in SessionData.
 */
package com.branelia.sgqlz.uc.ui.guide;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * The tip of the red building; the main screen shows notice tips until it is done.
 */
public final class BuildTipDialog {

	/**
	 * True once the red building steps are done.
	 */
	public static boolean isDone() {
		return TextUtil.hasFlag(SessionData.user.getCombinedFlags(), 1);
	}
}
