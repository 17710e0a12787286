/*
 * Shows a cached text popup over guideWindow and calls showAlert(9) on enter. No step follows,
 * since getPrevious returns null. The step reports cancelable only while a BloodBattleScreen is
 * the current panel.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.BloodBattleScreen;

public final class BloodHintTwoGuideStep extends GuideOverlay {

	@Override
	protected void onStart() {
		showTipPopup(CacheManager.propUiTextTable.loadFile(2087));
	}

	@Override
	protected View createView() {
		return guideWindow;
	}

	@Override
	protected void onEnter() {
		showAlert(9);
	}

	@Override
	protected boolean isCancelable() {
		return GameContext.getActivity().getCurrentPanel() != null
				&& GameContext.getActivity().getCurrentPanel() instanceof BloodBattleScreen;
	}

	@Override
	protected GuideOverlay getPrevious() {
		return null;
	}

}
