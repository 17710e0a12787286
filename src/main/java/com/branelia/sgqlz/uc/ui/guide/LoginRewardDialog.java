/*
 * Welcome tip for a new player. Confirming creates a HomeStep and calls its postHide, after the
 * button listener has already dismissed this dialog.
 */
package com.branelia.sgqlz.uc.ui.guide;

/**
 * Welcomes a new player on the main screen; its button starts the first tutorial, which leads
 * to the first campaign and marks tutorial 0.
 */
public final class LoginRewardDialog extends GuideTipDialog {

	public LoginRewardDialog() {
		super("欢迎主公", "主公，欢迎来到三国！跟随指引打赢第一场战役，即可领取新手奖励。");
	}

	@Override
	protected final void onConfirm() {
		new HomeStep().postHide();
	}
}
