/*
 * A GuideTipDialog whose confirm does one thing: it posts a BloodBattleGuideStep after the dialog
 * has been dismissed.
 */
package com.branelia.sgqlz.uc.ui.guide;

/**
 * Shown on the campaign list while the blood battle row is there; its button starts the blood
 * battle steps, which mark tutorial 9.
 */
public final class RoleGuide extends GuideTipDialog {

	public RoleGuide() {
		super("无尽血战", "主公，无尽血战已经开放，来挑战自己的极限吧！");
	}

	@Override
	protected final void onConfirm() {
		new BloodBattleGuideStep().postHide();
	}
}
