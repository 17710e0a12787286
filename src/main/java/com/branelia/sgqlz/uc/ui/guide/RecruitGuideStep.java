/*
 * Shows a cached text popup, records recruitGuideStep = 1 and chains to a new
 * RecruitOfficeGuideStep. On enter it sends the host home.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class RecruitGuideStep extends GuideOverlay {

	public static boolean isRecruitDone() {
		// The recruit guide counts as done when TextUtil.hasFlag finds flag 7 in the user's
		// combined flags.
		return TextUtil.hasFlag(SessionData.user.getCombinedFlags(), 7);
	}

	@Override
	protected void onStart() {
		showTipPopup(CacheManager.propUiTextTable.loadFile(2061));
		SessionData.expedition.recruitGuideStep = 1;
	}

	@Override
	protected View createView() {
		return guideWindow;
	}

	@Override
	protected void onEnter() {
		host.goHome();
	}

	@Override
	protected GuideOverlay getPrevious() {
		return new RecruitOfficeGuideStep();
	}

}
