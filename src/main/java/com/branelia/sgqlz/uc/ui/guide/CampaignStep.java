/*
 * Highlights the campaign button like CampaignDialogStep, but onEnter presses the real button
 * itself and resets the saved expedition stage to 0.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;

public final class CampaignStep extends GuideOverlay {

	private View campaignMask;

	@Override
	protected boolean isCancelable() {
		// Shown only while the current panel is a MainPanel.
		return GameContext.getUiManager().getCurrentPanel() == null ? false
				: ((GameContext.getUiManager().getCurrentPanel()) instanceof MainPanel);
	}

	@Override
	protected void onStart() {
		View campaignBtn = findGuideView(R.id.campaignBt);
		if (campaignBtn != null) {
			// A GONE button is made visible before the padded mask, 21 scaled by density, is built
			// around it.
			if (campaignBtn.getVisibility() == View.GONE) {
				campaignBtn.setVisibility(View.VISIBLE);
			}
			campaignMask = createPaddedMask(findGuideView(R.id.campaignBt),
					(int) (21 * GameContext.density));
			postMask(campaignMask, 3);
			setTipText("副本");
		}
	}

	@Override
	protected View createView() {
		return campaignMask == null ? guideWindow : campaignMask;
	}

	@Override
	protected void onEnter() {
		if (findGuideView(R.id.campaignBt) != null) {
			// Clicks the real button so its own handler runs; after that, the expedition stage is
			// zeroed and persisted.
			findGuideView(R.id.campaignBt).performClick();
		}
		SessionData.expedition.stage = 0;
		SessionData.expedition.save();
	}

	@Override
	protected GuideOverlay getPrevious() {
		return null;
	}

}
