package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;
import com.branelia.sgqlz.uc.ui.hero.RecruitTroopPage;

public final class RecruitOfficeGuideStep extends GuideOverlay {

	private View anchorView;

	@Override
	protected void onStart() {
		// If no mask comes back, createView falls back to guideWindow and getPrevious ends the chain
		// instead of going to TroopHintGuideStep.
		anchorView = showIconArrow(5900);
		setTipText("\u52df\u5175\u6240");
	}

	@Override
	protected View createView() {
		return anchorView == null ? guideWindow : anchorView;
	}

	@Override
	protected void onEnter() {
		new RecruitTroopPage().open();
	}

	@Override
	protected boolean isCancelable() {
		return GameContext.getActivity().getCurrentPanel() != null
				&& GameContext.getActivity().getCurrentPanel() instanceof MainPanel;
	}

	@Override
	protected GuideOverlay getPrevious() {
		return anchorView == null ? null : new TroopHintGuideStep();
	}

}
