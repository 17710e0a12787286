/*
 * Builds the army's reward view through ViewUtil and adds it to the tab layout.
 */
package com.branelia.sgqlz.uc.widget;

import android.view.ViewGroup;

import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Award tab of the battle result: what the battle brought in, filled into the tab's layout.
 */
public final class AwardTabView {

	public AwardTabView(Army army, ViewGroup layout) {
		ViewGroup awardView = ViewUtil.createAwardView(army.getReward(), 0, layout);
		// A null result from createAwardView leaves the layout untouched.
		if (awardView != null) {
			layout.addView(awardView);
		}
	}
}
