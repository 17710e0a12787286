/*
 * Shows a cached text popup over guideWindow with no highlighted control and always chains to a
 * new ShieldGuideStep. onEnter does nothing, and the step reports cancelable only while
 * RecruitTroopPage is current.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.RecruitTroopPage;

public final class TroopHintGuideStep extends GuideOverlay {

	@Override
	protected void onStart() {
		showTipPopup(CacheManager.propUiTextTable.loadFile(2062));
	}

	@Override
	protected View createView() {
		return guideWindow;
	}

	@Override
	protected void onEnter() {
	}

	@Override
	protected boolean isCancelable() {
		return GameContext.getActivity().getCurrentPanel() != null
				&& GameContext.getActivity().getCurrentPanel() instanceof RecruitTroopPage;
	}

	@Override
	protected GuideOverlay getPrevious() {
		return new ShieldGuideStep();
	}

}
