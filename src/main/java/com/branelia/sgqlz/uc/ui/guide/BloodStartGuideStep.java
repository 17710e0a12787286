/*
 * Masks the bloodBtn view and clicks it on enter. When the button is not found, no mask exists,
 * guideWindow is shown and getPrevious returns null instead of a BloodHintTwoGuideStep.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.BloodScreen;

public final class BloodStartGuideStep extends GuideOverlay {

	private View anchorView;
	private View button;

	@Override
	protected void onStart() {
		button = findGuideView(R.id.bloodBtn);
		if (button != null) {
			// A GONE button is forced VISIBLE before the mask is built around it; an INVISIBLE one
			// is left as it is.
			if (button.getVisibility() == View.GONE) {
				button.setVisibility(View.VISIBLE);
			}
			anchorView = createViewMask(findGuideView(R.id.bloodBtn));
			postMask(anchorView, 3);
			setTipText("\u5f00\u542f\u8840\u6218");
		}
	}

	@Override
	protected View createView() {
		return anchorView == null ? guideWindow : anchorView;
	}

	@Override
	protected void onEnter() {
		if (button != null) {
			button.performClick();
		}
	}

	@Override
	protected boolean isCancelable() {
		return GameContext.getActivity().getCurrentPanel() != null
				&& GameContext.getActivity().getCurrentPanel() instanceof BloodScreen;
	}

	@Override
	protected GuideOverlay getPrevious() {
		return anchorView == null ? null : new BloodHintTwoGuideStep();
	}

}
