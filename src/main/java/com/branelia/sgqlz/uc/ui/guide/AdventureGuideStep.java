/*
 * Highlights the last laid-out row of a TroopStrengthenScreen list. onStart masks that row, and
 * createView returns the mask or falls back to guideWindow when none was built. onEnter clicks the
 * row, if one was found, and then calls showAlert(10). getPrevious returns null, so nothing is
 * chained after this step.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.BasePanel;
import com.branelia.sgqlz.uc.ui.hero.TroopStrengthenScreen;

public final class AdventureGuideStep extends GuideOverlay {

	private View anchorView;
	private View target;

	@Override
	protected void onStart() {
		BasePanel panel = host.getCurrentPanel();
		if (panel instanceof TroopStrengthenScreen) {
			ListView lv = ((TroopStrengthenScreen) panel).getListView();
			if (lv != null && lv.getChildCount() > 0) {
				int count = lv.getChildCount();
				// getChildAt indexes only the rows currently laid out, so with 4 visible children
				// this takes index 3, which need not be the last item of the whole list.
				target = lv.getChildAt(count - 1);
				if (target.getVisibility() == View.GONE) {
					target.setVisibility(View.VISIBLE);
				}
				anchorView = createViewMask(target);
				postMask(anchorView, 3);
			}
		}
	}

	@Override
	protected View createView() {
		return anchorView == null ? guideWindow : anchorView;
	}

	@Override
	protected void onEnter() {
		if (target != null) {
			target.performClick();
		}
		showAlert(10);
	}

	@Override
	protected boolean isCancelable() {
		return GameContext.getActivity().getCurrentPanel() != null
				&& GameContext.getActivity().getCurrentPanel() instanceof TroopStrengthenScreen;
	}

	@Override
	protected GuideOverlay getPrevious() {
		return null;
	}

}
