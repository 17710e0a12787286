/*
 * Masks the belowBtn view on a DeployScreen and asks that screen to refresh its layout. On enter
 * it calls the screen's showDeployPanel, and getPrevious returns null.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.DeployScreen;

public final class OccupyGuideStep extends GuideOverlay {

	private View anchorView;

	@Override
	protected void onStart() {
		// Between building and posting the mask, the current panel is cast to DeployScreen and
		// refreshed. The cast throws ClassCastException for any other panel.
		anchorView = createViewMask(findGuideView(R.id.belowBtn));
		((DeployScreen) GameContext.getActivity().getCurrentPanel()).refreshLayout();
		postMask(anchorView, 3);
		setTipText("\u5360\u9886");
	}

	@Override
	protected View createView() {
		return anchorView;
	}

	@Override
	protected void onEnter() {
		((DeployScreen) GameContext.getActivity().getCurrentPanel()).showDeployPanel();
	}

	@Override
	protected boolean isCancelable() {
		return GameContext.getActivity().getCurrentPanel() != null
				&& GameContext.getActivity().getCurrentPanel() instanceof DeployScreen;
	}

	@Override
	protected GuideOverlay getPrevious() {
		return null;
	}

}
