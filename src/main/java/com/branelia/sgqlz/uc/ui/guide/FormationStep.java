/*
 * Text-only step over an AssistDialog: it shows UI text 2101 in a tip popup, lets the whole guide
 * window take the click, does nothing on enter and returns a new ReviveStep from getPrevious.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.ui.hero.AssistDialog;

public final class FormationStep extends GuideOverlay {

	@Override
	protected boolean isCancelable() {
		return GameContext.getUiManager().getCurrentPanel() == null ? false
				: (GameContext.getUiManager().getCurrentPanel() instanceof AssistDialog);
	}

	@Override
	protected void onStart() {
		showTipPopup(CacheManager.propUiTextTable.loadFile(2101));
	}

	@Override
	protected View createView() {
		return guideWindow;
	}

	@Override
	protected void onEnter() {
	}

	@Override
	protected GuideOverlay getPrevious() {
		return new ReviveStep();
	}

}
