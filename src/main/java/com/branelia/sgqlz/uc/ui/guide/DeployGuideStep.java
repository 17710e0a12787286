/*
 * Masks the button passed to the constructor and chains to a new OccupyGuideStep. On enter it sets
 * DeployScreen.autoDeploy and then clicks that button.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.ui.hero.DeployScreen;

public final class DeployGuideStep extends GuideOverlay {

	private View anchorView;
	private View button;

	public DeployGuideStep(View button) {
		this.button = button;
	}

	@Override
	protected void onStart() {
		anchorView = createViewMask(button);
		postMask(anchorView, 7);
		setTipText("\u51fa\u5175\u5f81\u6218");
	}

	@Override
	protected View createView() {
		return anchorView;
	}

	@Override
	protected void onEnter() {
		// The flag is set ahead of the click, so it is already true during whatever the click
		// runs.
		DeployScreen.autoDeploy = true;
		button.performClick();
	}

	@Override
	protected GuideOverlay getPrevious() {
		return new OccupyGuideStep();
	}

}
