/*
 * Callback that CampaignDialogStep hands to CampaignWindow; when it completes, it posts a hide on
 * a new FightStep.
 */
package com.branelia.sgqlz.uc.ui.guide;

import com.branelia.sgqlz.uc.image.Callback;

final class CampaignDialogCallback implements Callback {

	final CampaignDialogStep step;

	CampaignDialogCallback(CampaignDialogStep step) {
		this.step = step;
	}

	@Override
	public void onComplete() {
		FightStep fightStep = new FightStep();
		fightStep.postHide();
	}
}
