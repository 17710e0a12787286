/*
 * Text-only step over an AssistDialog that shows UI text 2092, with the whole guide window as the
 * click target, and returns a new HeroSelectStep from getPrevious.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.hero.AssistDialog;

public final class HeroNameStep extends GuideOverlay {

	@Override
	protected boolean isCancelable() {
		return GameContext.getUiManager().getCurrentPanel() == null ? false
				: (GameContext.getUiManager().getCurrentPanel() instanceof AssistDialog);
	}

	@Override
	protected void onStart() {
		// String.replace swaps every <heroName> placeholder for the first available hero's name.
		showTipPopup(CacheManager.propUiTextTable.loadFile(2092).replace("<heroName>",
				SessionData.heroes.getFirstAvailableHero().getName()));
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
		return new HeroSelectStep();
	}

}
