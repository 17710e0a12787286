package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.BattleResultView;

/**
 * Text-only step that shows a cached text popup over guideWindow with no highlighted control. It can
 * be cancelled only while BattleResultView is current.
 */
public final class TextHintGuideStep extends GuideOverlay {

	@Override
	protected void onStart() {
		showTipPopup(CacheManager.propUiTextTable.loadFile(2052));
	}

	@Override
	protected View createView() {
		return guideWindow;
	}

	@Override
	protected void onEnter() {
		showAlert(6);
	}

	@Override
	protected boolean isCancelable() {
		return GameContext.getActivity().getCurrentPanel() != null
				&& GameContext.getActivity().getCurrentPanel() instanceof BattleResultView;
	}

	@Override
	protected GuideOverlay getPrevious() {
		return null;
	}

}
