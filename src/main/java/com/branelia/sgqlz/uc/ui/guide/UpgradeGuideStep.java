/*
 * Shows a cached text popup, stores upgradeGuideStep = 1 and saves the expedition. On enter it
 * sends the host home, and it always chains to a new GeneralGuideStep.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class UpgradeGuideStep extends GuideOverlay {

	public static boolean isUpgradeDone() {
		return TextUtil.hasFlag(SessionData.user.getCombinedFlags(), 8);
	}

	@Override
	protected void onStart() {
		showTipPopup(CacheManager.propUiTextTable.loadFile(2081));
		SessionData.expedition.upgradeGuideStep = 1;
		SessionData.expedition.save();
	}

	@Override
	protected View createView() {
		return guideWindow;
	}

	@Override
	protected void onEnter() {
		host.goHome();
	}

	@Override
	protected boolean isCancelable() {
		// Unlike the panel-bound steps, this one allows cancel on any panel.
		return true;
	}

	@Override
	protected GuideOverlay getPrevious() {
		return new GeneralGuideStep();
	}

}
