/*
 * Masks the goldFrameBtn view. On enter it clicks the button if one was found and then calls
 * showAlert(7) either way. Nothing follows, since getPrevious returns null.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.GoldRecruitPanel;

public final class GoldRecruitGuideStep extends GuideOverlay {

	private View goldButton;
	/**
	 * Holds the mask from onStart; createView falls back to guideWindow while it is null.
	 */
	private View anchorView3;

	@Override
	protected void onStart() {
		goldButton = findGuideView(R.id.goldFrameBtn);
		anchorView3 = createViewMask(goldButton);
		postMask(anchorView3, 3);
		setTipText("\u62db\u52df");
	}

	@Override
	protected View createView() {
		return anchorView3 == null ? guideWindow : anchorView3;
	}

	@Override
	protected void onEnter() {
		if (goldButton != null)
			goldButton.performClick();
		showAlert(7);
	}

	@Override
	protected boolean isCancelable() {
		return GameContext.getActivity().getCurrentPanel() != null
				&& GameContext.getActivity().getCurrentPanel() instanceof GoldRecruitPanel;
	}

	@Override
	protected GuideOverlay getPrevious() {
		return null;
	}

}
