/*
 * Masks the equipmentLayout1 group on a HeroDetailPage and clicks the group itself on enter. A
 * missing group leaves no mask, so guideWindow is shown and getPrevious returns null instead of a
 * WeaponSelectGuideStep.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.HeroDetailPage;

public final class WeaponAddGuideStep extends GuideOverlay {

	private View anchorView;
	private ViewGroup layoutGroup;

	@Override
	protected void onStart() {
		// The cast requires equipmentLayout1 to be a ViewGroup; a plain view there throws
		// ClassCastException.
		layoutGroup = (ViewGroup) findGuideView(R.id.equipmentLayout1);
		if (layoutGroup != null) {
			if (layoutGroup.getVisibility() == View.GONE) {
				layoutGroup.setVisibility(View.VISIBLE);
			}
			// The view is looked up again by the same id as layoutGroup.
			anchorView = createViewMask(findGuideView(R.id.equipmentLayout1));
			postMask(anchorView, 7);
			setTipText("\u6dfb\u52a0\u6b66\u5668");
		}
	}

	@Override
	protected View createView() {
		return anchorView == null ? guideWindow : anchorView;
	}

	@Override
	protected void onEnter() {
		if (layoutGroup != null)
			layoutGroup.performClick();
	}

	@Override
	protected boolean isCancelable() {
		return GameContext.getActivity().getCurrentPanel() != null
				&& GameContext.getActivity().getCurrentPanel() instanceof HeroDetailPage;
	}

	@Override
	protected GuideOverlay getPrevious() {
		return anchorView == null ? null : new WeaponSelectGuideStep();
	}

}
