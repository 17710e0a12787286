/*
 * Tutorial step on the main panel: onStart highlights the campaign button, and onEnter gives
 * CampaignWindow a CampaignDialogCallback before opening it.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;
import com.branelia.sgqlz.uc.ui.window.CampaignWindow;

/**
 * Masks the campaign button and opens a CampaignWindow for entry 1001.
 */
public final class CampaignDialogStep extends GuideOverlay {

	private View campaignMask;

	@Override
	protected boolean isCancelable() {
		// True only while the current panel is a MainPanel; ShowHintRunnable runs onStart only in
		// that case.
		return GameContext.getUiManager().getCurrentPanel() == null ? false
				: ((GameContext.getUiManager().getCurrentPanel()) instanceof MainPanel);
	}

	@Override
	protected void onStart() {
		View campaignBtn = findGuideView(R.id.campaignBt);
		if (campaignBtn != null) {
			// A GONE button is made visible first so it can be masked and clicked.
			if (campaignBtn.getVisibility() == View.GONE) {
				campaignBtn.setVisibility(View.VISIBLE);
			}
			// Padding scales with screen density, e.g. 21 at density 2.0 gives 42 pixels.
			campaignMask = createPaddedMask(findGuideView(R.id.campaignBt),
					(int) (21 * GameContext.density));
			postMask(campaignMask, 3);
			setTipText("副本");
		}
	}

	@Override
	protected View createView() {
		// If no mask was built because the button was not found, the whole guide window takes the
		// click.
		return campaignMask == null ? guideWindow : campaignMask;
	}

	@Override
	protected void onEnter() {
		if (campaignMask != null) {
			// The static callback is assigned before the window is opened, so it is already set
			// when the window appears.
			CampaignWindow.pendingAction = new CampaignDialogCallback(this);
			(new CampaignWindow()).open(SessionData.gameDataLoader.findActive(1001));
		}
	}

	@Override
	protected GuideOverlay getPrevious() {
		return null;
	}

}
