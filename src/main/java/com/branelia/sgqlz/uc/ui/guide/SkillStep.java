/*
 * Text-only step over an AssistDialog that shows UI text 2121, with the whole guide window as the
 * click target; entering shows alert 13, and getPrevious returns null.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.hero.AssistDialog;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class SkillStep extends GuideOverlay {

	/**
	 * True when the user's combined flags contain 13, the same number that onEnter passes to
	 * showAlert.
	 */
	public static boolean isStepDone() {
		return TextUtil.contains(SessionData.user.getCombinedFlags(), 13);
	}

	@Override
	protected boolean isCancelable() {
		return GameContext.getUiManager().getCurrentPanel() == null ? false
				: (GameContext.getUiManager().getCurrentPanel() instanceof AssistDialog);
	}

	@Override
	protected void onStart() {
		showTipPopup(CacheManager.propUiTextTable.loadFile(2121));
	}

	@Override
	protected View createView() {
		return guideWindow;
	}

	@Override
	protected void onEnter() {
		showAlert(13);
	}

	@Override
	protected GuideOverlay getPrevious() {
		return null;
	}

}
