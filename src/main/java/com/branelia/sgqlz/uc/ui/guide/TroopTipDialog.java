/*
 * World tip. Confirming posts a WorldGuideStep, and the static isDone reports whether flag 5 is
 * set in the user's combined flags. This class only reads that flag.
 */
package com.branelia.sgqlz.uc.ui.guide;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Shown from level 10 until the player has entered the world; its button starts the world
 * steps, which mark tutorial 5.
 */
public final class TroopTipDialog extends GuideTipDialog {

	/**
	 * True once the player has entered the world.
	 */
	public static boolean isDone() {
		return TextUtil.hasFlag(SessionData.user.getCombinedFlags(), 5);
	}

	public TroopTipDialog() {
		super("出征", "主公，世界已经开放，带领部队出征，占领更多领地吧！");
	}

	@Override
	protected final void onConfirm() {
		new WorldGuideStep().postHide();
	}
}
