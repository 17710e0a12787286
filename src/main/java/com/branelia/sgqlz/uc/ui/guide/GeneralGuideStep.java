/*
 * Masks the troopBt view with padding on MainPanel and always chains to a new
 * GeneralDelayGuideStep. On enter it opens a new GiftPanel marked fromGuide rather than clicking
 * the button.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.GiftPanel;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;

public final class GeneralGuideStep extends GuideOverlay {

	private View anchorView;
	private View troopButton;

	@Override
	protected void onStart() {
		troopButton = findGuideView(R.id.troopBt);
		if (troopButton != null) {
			if (troopButton.getVisibility() == View.GONE) {
				troopButton.setVisibility(View.VISIBLE);
			}
			// The padding is 21 times GameContext.density, truncated; a density of 2.0 gives 42.
			anchorView = createPaddedMask(findGuideView(R.id.troopBt),
					(int) (21.0F * GameContext.density));
			postMask(anchorView, 3);
			setTipText("\u5c06\u9886");
		}
	}

	@Override
	protected View createView() {
		return anchorView == null ? guideWindow : anchorView;
	}

	@Override
	protected void onEnter() {
		// The button serves only as a presence check here and is never clicked.
		if (troopButton != null) {
			GiftPanel panel = new GiftPanel();
			panel.fromGuide = true;
			panel.show();
		}
	}

	@Override
	protected boolean isCancelable() {
		return GameContext.getActivity().getCurrentPanel() != null
				&& GameContext.getActivity().getCurrentPanel() instanceof MainPanel;
	}

	@Override
	protected GuideOverlay getPrevious() {
		return new GeneralDelayGuideStep();
	}

}
