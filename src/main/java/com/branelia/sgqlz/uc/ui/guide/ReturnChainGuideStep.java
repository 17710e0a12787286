/*
 * Masks the host's back button when present. Once the step is shown, it makes the host go back
 * and, only if a mask was built, posts a new CampaignGuideStep through postHide.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

public final class ReturnChainGuideStep extends GuideOverlay {

	private View anchorView;

	@Override
	protected void onShown() {
		host.goBack();
		if (anchorView != null)
			new CampaignGuideStep().postHide();
	}

	@Override
	protected void onStart() {
		// A null back button leaves anchorView null, so createView returns guideWindow and no
		// CampaignGuideStep follows.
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
