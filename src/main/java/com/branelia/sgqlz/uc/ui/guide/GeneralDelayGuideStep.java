/*
 * Highlights the first laid-out row of a GiftPanel list. The mask is posted 500 ms later by a
 * GeneralDelayTask, which reads this step's package-private anchorView and tickCount. On enter the
 * step clicks that row. getPrevious returns a WeaponAddGuideStep only when a mask was built.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.BasePanel;
import com.branelia.sgqlz.uc.ui.hero.GiftPanel;

public final class GeneralDelayGuideStep extends GuideOverlay {

	View anchorView;
	private View firstChildView;
	/**
	 * Counts delayed mask posts. GeneralDelayTask posts only while the count is 0 and then raises
	 * it to 1.
	 */
	int tickCount = 0;

	@Override
	protected void onStart() {
		BasePanel panel = host.getCurrentPanel();
		if (panel instanceof GiftPanel) {
			ListView lv = ((GiftPanel) panel).getListView();
			if (lv != null && lv.getChildCount() > 0) {
				firstChildView = lv.getChildAt(0);
				if (firstChildView.getVisibility() == View.GONE) {
					firstChildView.setVisibility(View.VISIBLE);
				}
				anchorView = createViewMask(firstChildView);
				// the mask is shown once after a short delay
				handler.postDelayed(new GeneralDelayTask(this), 500L);
				setTipText("\u5c06\u9886");
			}
		}

	}

	@Override
	protected View createView() {
		return anchorView == null ? guideWindow : anchorView;
	}

	@Override
	protected void onEnter() {
		if (firstChildView != null) {
			firstChildView.performClick();
		}
	}

	@Override
	protected boolean isCancelable() {
		return GameContext.getActivity().getCurrentPanel() != null
				&& GameContext.getActivity().getCurrentPanel() instanceof GiftPanel;
	}

	@Override
	protected GuideOverlay getPrevious() {
		return anchorView == null ? null : new WeaponAddGuideStep();
	}

}
