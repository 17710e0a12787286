/*
 * Step over an AssistDialog that masks the below button, presses the real button when the mask is
 * clicked, and then shows alert 14.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.AssistDialog;

public final class ConfirmDeployStep extends GuideOverlay {

	private View belowMask;

	@Override
	protected boolean isCancelable() {
		return GameContext.getUiManager().getCurrentPanel() == null ? false
				: (GameContext.getUiManager().getCurrentPanel() instanceof AssistDialog);
	}

	@Override
	protected void onStart() {
		((AssistDialog) GameContext.getUiManager().getCurrentPanel())
				.prepare();
		// The AssistDialog cast above relies on isCancelable, which ShowHintRunnable checks before
		// calling onStart; prepare runs before the mask is built.
		belowMask = createViewMask(findGuideView(R.id.belowBtn));
		postMask(belowMask, 3);
		setTipText("出战");
	}

	@Override
	protected View createView() {
		return belowMask;
	}

	@Override
	protected void onEnter() {
		if (findGuideView(R.id.belowBtn) != null) {
			findGuideView(R.id.belowBtn).performClick();
			showAlert(14);
		}
	}

	@Override
	protected GuideOverlay getPrevious() {
		return null;
	}

}
