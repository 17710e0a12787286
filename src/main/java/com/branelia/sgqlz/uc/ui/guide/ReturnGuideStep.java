/*
 * Masks the host's back button when present. onShown makes the host go back and then posts a new
 * ReturnChainGuideStep through postHide, whether or not a mask was built.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

public final class ReturnGuideStep extends GuideOverlay {

	private View anchorView;

	@Override
	protected void onShown() {
		host.goBack();
		// Unlike in ReturnChainGuideStep, this hand-off does not check anchorView, so the next
		// step is posted even without a back button.
		new ReturnChainGuideStep().postHide();
	}

	@Override
	protected void onStart() {
		// If there is no back button, no mask is built and createView returns guideWindow.
		View backButton = host.getBackButton();
		if (backButton != null) {
			if (backButton.getVisibility() == View.GONE) {
				backButton.setVisibility(View.VISIBLE);
			}
			anchorView = createViewMask(host.getBackButton());
			postMask(anchorView, 7);
			setTipText("\u56de\u9000");
		}
	}

	@Override
	protected View createView() {
		return anchorView == null ? guideWindow : anchorView;
	}

	@Override
	protected void onEnter() {
	}

	@Override
	protected GuideOverlay getPrevious() {
		return null;
	}

}
