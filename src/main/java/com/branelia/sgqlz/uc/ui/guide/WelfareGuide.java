/*
 * Welfare tip. Confirming asks the UI host to go home first and only then posts a
 * RewardsButtonGuideStep.
 */
package com.branelia.sgqlz.uc.ui.guide;

import com.branelia.sgqlz.uc.core.GameContext;

/**
 * Leads from the battle result back to the main screen, to the rewards button.
 */
public final class WelfareGuide extends GuideTipDialog {

	public WelfareGuide() {
		super("福利", "主公，主城里有丰厚的福利等你领取！");
	}

	@Override
	protected final void onConfirm() {
		GameContext.getUiHost().goHome();
		new RewardsButtonGuideStep().postHide();
	}
}
