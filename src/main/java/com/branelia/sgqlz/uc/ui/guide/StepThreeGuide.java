/*
 * Battle result tip. Confirming posts a TextHintGuideStep, and the static isCompleted checks flag
 * 6 in the user's combined flags through TextUtil.hasFlag. Nothing in this class sets that flag.
 */
package com.branelia.sgqlz.uc.ui.guide;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * The third guide of the battle result, after the tutorial campaign is won; its tip marks
 * tutorial 6.
 */
public final class StepThreeGuide extends GuideTipDialog {

	/**
	 * True once the tip of this guide has been shown.
	 */
	public static boolean isCompleted() {
		return TextUtil.hasFlag(SessionData.user.getCombinedFlags(), 6);
	}

	public StepThreeGuide() {
		super("首战告捷", "主公，首战告捷！来看看接下来该做什么吧。");
	}

	@Override
	protected final void onConfirm() {
		new TextHintGuideStep().postHide();
	}
}
