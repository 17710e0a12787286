/*
 * Deploy step that builds its mask only when the below button exists and calls prepareOther on the
 * AssistDialog; on enter it always shows alert 0.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.AssistDialog;

public final class DeployStep extends GuideOverlay {

	private View belowMask;

	@Override
	protected boolean isCancelable() {
		return GameContext.getUiManager().getCurrentPanel() == null ? false
				: (GameContext.getUiManager().getCurrentPanel() instanceof AssistDialog);
	}

	@Override
	protected void onStart() {
		if (findGuideView(R.id.belowBtn) != null) {
			// If the button is missing, belowMask stays null, createView returns null, and
			// ShowHintRunnable falls back to the guide window as the click target.
			belowMask = createViewMask(findGuideView(R.id.belowBtn));
			((AssistDialog) GameContext.getUiManager().getCurrentPanel())
					.prepareOther();
			postMask(belowMask, 3);
			setTipText("出战");
		}
	}

	@Override
	protected View createView() {
		return belowMask;
	}

	@Override
	protected void onEnter() {
		if (findGuideView(R.id.belowBtn) != null) {
			findGuideView(R.id.belowBtn).performClick();
		}
		showAlert(0);
	}

	@Override
	protected GuideOverlay getPrevious() {
		return null;
	}

}
