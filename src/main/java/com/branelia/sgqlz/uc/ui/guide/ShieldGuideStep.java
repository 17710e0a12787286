/*
 * Highlights the first laid-out row of a RecruitTroopPage list and clicks it on enter. Unlike its
 * sibling steps, it masks the row without forcing it visible. Whether that mask exists decides
 * whether GoldRecruitGuideStep follows.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.BasePanel;
import com.branelia.sgqlz.uc.ui.hero.RecruitTroopPage;

public final class ShieldGuideStep extends GuideOverlay {

	private View firstItemView;
	private View anchorView2;

	@Override
	protected void onStart() {
		BasePanel panel = host.getCurrentPanel();
		if (panel instanceof RecruitTroopPage) {
			// When any other panel is current, the whole setup is skipped and both fields stay
			// null.
			ListView lv = ((RecruitTroopPage) panel).getListView();
			if (lv != null && lv.getChildCount() > 0) {
				firstItemView = lv.getChildAt(0);
				// If no row is found, anchorView2 stays null and createView falls back to
				// guideWindow.
				if (firstItemView != null) {
					anchorView2 = createViewMask(firstItemView);
					postMask(anchorView2, 3);
					setTipText("\u76fe\u5175");
				}
			}
		}
	}

	@Override
	protected View createView() {
		return anchorView2 == null ? guideWindow : anchorView2;
	}

	@Override
	protected void onEnter() {
		if (firstItemView != null) {
			firstItemView.performClick();
		}
	}

	@Override
	protected boolean isCancelable() {
		return GameContext.getActivity().getCurrentPanel() != null
				&& GameContext.getActivity().getCurrentPanel() instanceof RecruitTroopPage;
	}

	@Override
	protected GuideOverlay getPrevious() {
		// Without an anchor the step shows guideWindow and the chain stops here, skipping
		// GoldRecruitGuideStep.
		return anchorView2 == null ? null : new GoldRecruitGuideStep();
	}

}
