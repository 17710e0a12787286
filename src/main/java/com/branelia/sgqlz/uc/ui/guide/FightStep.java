/*
 * Step on a CampaignWindow that masks the fight button in the list's first visible row and presses
 * that real button when the mask is clicked.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.BasePanel;
import com.branelia.sgqlz.uc.ui.window.CampaignWindow;

/**
 * Masks the fight button in the first row of the CampaignWindow list.
 */
public final class FightStep extends GuideOverlay {

	private View row;

	private View fightMask;

	@Override
	protected boolean isCancelable() {
		return GameContext.getUiManager().getCurrentPanel() == null ? false
				: (GameContext.getUiManager().getCurrentPanel() instanceof CampaignWindow);
	}

	@Override
	protected void onStart() {
		final BasePanel panel = host.getCurrentPanel();
		if (panel instanceof CampaignWindow) {
			final ListView lv = ((CampaignWindow) panel).getListView();
			// If no rows are laid out yet, row and fightMask stay null and createView falls back
			// to the guide window.
			if (lv != null && lv.getChildCount() > 0) {
				row = lv.getChildAt(0);
				fightMask = createViewMask(row.findViewById(R.id.fightBtn));
				postMask(fightMask, 3);
				setTipText("撸");
			}
		}
	}

	@Override
	protected View createView() {
		return fightMask == null ? guideWindow : fightMask;
	}

	@Override
	protected void onEnter() {
		if (row != null) {
			row.findViewById(R.id.fightBtn).performClick();
		}
	}

	@Override
	protected GuideOverlay getPrevious() {
		// A new DeployStep is returned only when a row was actually found.
		return row == null ? null : new DeployStep();
	}

}
