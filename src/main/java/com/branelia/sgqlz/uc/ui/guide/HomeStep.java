/*
 * Text-only step on the MainPanel that shows UI text 2001 in a tip popup, uses the whole guide
 * window as the click target, does nothing on enter and returns a new CampaignDialogStep from
 * getPrevious.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;

public final class HomeStep extends GuideOverlay {

	@Override
	protected boolean isCancelable() {
		return GameContext.getUiManager().getCurrentPanel() == null ? false
				: ((GameContext.getUiManager().getCurrentPanel()) instanceof MainPanel);
	}

	@Override
	protected void onStart() {
		showTipPopup(CacheManager.propUiTextTable.loadFile(2001));
	}

	@Override
	protected View createView() {
		return guideWindow;
	}

	@Override
	protected void onEnter() {
	}

	@Override
	protected GuideOverlay getPrevious() {
		return new CampaignDialogStep();
	}
}
