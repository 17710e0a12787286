/*
 * Masks the hero1 slot in an AssistDialog; clicking the mask arms HeroSelectWindow and then
 * presses the real slot.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.AssistDialog;
import com.branelia.sgqlz.uc.ui.hero.HeroSelectWindow;

public final class HeroSelectStep extends GuideOverlay {

	private View heroMask;

	@Override
	protected boolean isCancelable() {
		return GameContext.getUiManager().getCurrentPanel() == null ? false
				: (GameContext.getUiManager().getCurrentPanel() instanceof AssistDialog);
	}

	@Override
	protected void onStart() {
		heroMask = createViewMask(findGuideView(R.id.hero1));
		postMask(heroMask, 3);
	}

	@Override
	protected View createView() {
		return heroMask;
	}

	@Override
	protected void onEnter() {
		// The static flag and the TutorialStarter callback are set before the click, so they are
		// already in place for any HeroSelectWindow that the click opens.
		HeroSelectWindow.enabled = true;
		HeroSelectWindow.callback = new TutorialStarter(this);
		if (findGuideView(R.id.hero1) != null) {
			findGuideView(R.id.hero1).performClick();
		}
	}

	@Override
	protected GuideOverlay getPrevious() {
		return null;
	}

}
