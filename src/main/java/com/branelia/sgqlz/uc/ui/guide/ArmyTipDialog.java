/*
 * A guide tip with a title and a message. Confirming it posts an UpgradeGuideStep, and isDone
 * tests flag 8 of the user's combined flags.
 */
package com.branelia.sgqlz.uc.ui.guide;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Shown at level 15; its button starts the weapon steps, which mark tutorial 8.
 */
public final class ArmyTipDialog extends GuideTipDialog {

	/**
	 * True once the weapon steps are done.
	 */
	public static boolean isDone() {
		return TextUtil.hasFlag(SessionData.user.getCombinedFlags(), 8);
	}

	public ArmyTipDialog() {
		super("将领", "主公，为将领配上武器可以大幅提升战力，跟随指引试试吧！");
	}

	@Override
	protected final void onConfirm() {
		new UpgradeGuideStep().postHide();
	}
}
