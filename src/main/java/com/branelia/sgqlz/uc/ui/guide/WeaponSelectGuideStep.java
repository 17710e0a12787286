/*
 * Masks the first laid-out row of an AddEquipPage list. On enter it clicks that row, calls
 * showAlert(8) and sets AddEquipPage.dirty. getPrevious returns null.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.BasePanel;
import com.branelia.sgqlz.uc.ui.hero.AddEquipPage;

/**
 * Highlights the first laid-out row of AddEquipPage and ends the weapon chain.
 */
public final class WeaponSelectGuideStep extends GuideOverlay {

	private View anchorView;
	private View wplayout;

	/**
	 * Overridden with an empty body, so the base class's onShown is not run for this step.
	 */
	@Override
	protected void onShown() {
	}

	@Override
	protected void onStart() {
		// Any panel other than AddEquipPage skips the setup entirely.
		BasePanel panel = host.getCurrentPanel();
		if (panel instanceof AddEquipPage) {
			AddEquipPage view = (AddEquipPage) panel;
			ListView lv = view.getListView();
			// An empty or missing list leaves wplayout and anchorView null, so createView shows
			// guideWindow and onEnter does nothing.
			if (lv != null && lv.getChildCount() > 0) {
				wplayout = lv.getChildAt(0);
				if (wplayout.getVisibility() == View.GONE) {
					wplayout.setVisibility(View.VISIBLE);
				}
				anchorView = createViewMask(wplayout);
				postMask(anchorView, 7);
				setTipText("\u6b66\u5668");
			}
		}

	}

	@Override
	protected View createView() {
		return anchorView == null ? guideWindow : anchorView;
	}

	@Override
	protected void onEnter() {
		// The alert and the page's dirty flag are set only when a row was actually clicked.
		if (wplayout != null) {
			wplayout.performClick();
			showAlert(8);
			AddEquipPage.dirty = true;
		}
	}

	@Override
	protected boolean isCancelable() {
		return GameContext.getActivity().getCurrentPanel() != null
				&& GameContext.getActivity().getCurrentPanel() instanceof AddEquipPage;
	}

	@Override
	protected GuideOverlay getPrevious() {
		return null;
	}

}
