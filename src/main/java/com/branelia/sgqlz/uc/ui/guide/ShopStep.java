/*
 * Text-only step over an AssistDialog that shows UI text 2321, uses the whole guide window as the
 * click target, does nothing on enter and returns a new ConfirmDeployStep from getPrevious.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.ui.hero.AssistDialog;

public final class ShopStep extends GuideOverlay {

	@Override
	protected boolean isCancelable() {
		return GameContext.getUiManager().getCurrentPanel() == null ? false
				: (GameContext.getUiManager().getCurrentPanel() instanceof AssistDialog);
	}

	@Override
	protected void onStart() {
		showTipPopup(CacheManager.propUiTextTable.loadFile(2321));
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
		return new ConfirmDeployStep();
	}

}
