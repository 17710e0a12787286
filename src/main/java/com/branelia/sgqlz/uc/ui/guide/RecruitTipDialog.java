/*
 * Recruit tip. Confirming hands control to GuideManager.tryShow instead of starting a guide step
 * itself.
 */
package com.branelia.sgqlz.uc.ui.guide;

/**
 * Follows the weapon steps; its button starts the recruit guide when it may run.
 */
public final class RecruitTipDialog extends GuideTipDialog {

	public RecruitTipDialog() {
		super("募兵", "主公，兵力不足时可以在募兵所招募士兵。");
	}

	@Override
	protected final void onConfirm() {
		GuideManager.tryShow();
	}
}
