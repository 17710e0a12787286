/*
 * Shows a cached text popup over guideWindow with no highlighted control and always chains to a
 * new BloodStartGuideStep. onEnter does nothing, and the step reports cancelable only while the
 * current panel is a BloodScreen.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.BloodScreen;

public final class BloodHintGuideStep extends GuideOverlay {

	@Override
	protected void onStart() {
		showTipPopup(CacheManager.propUiTextTable.loadFile(2086));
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
				&& GameContext.getActivity().getCurrentPanel() instanceof BloodScreen;
	}

	@Override
	protected GuideOverlay getPrevious() {
		return new BloodStartGuideStep();
	}

}
