/*
 * Starts the recruit guide chain when allowed and reports whether the guideWindow view is visible.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class GuideManager {

	public static void tryShow() {
		// Any one of these stops the chain: the recruit flag is set, the guide window is already
		// visible, the user level is at or above the configured limit, or
		// WorldGuideStep.hideMask() returns false.
		if (RecruitGuideStep.isRecruitDone() || isGuideWindowShown()
				|| SessionData.user.getLevel() >= CacheManager.propUiTextTable.getConfigInt()
				|| !WorldGuideStep.hideMask()) {
			return;
		}
		new RecruitGuideStep().postHide();
	}

	public static boolean isGuideWindowShown() {
		ViewGroup lay = (ViewGroup) GameContext.getActivity().findViewById(
				R.id.guideWindow);
		return ViewUtil.isVisible(lay);
	}

}
