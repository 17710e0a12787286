/*
 * Masks the campaignBt view with padding, and on enter looks the view up again and clicks it.
 * getPrevious returns null, so nothing follows this step. It reports cancelable only while
 * MainPanel is current.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;

public final class CampaignGuideStep extends GuideOverlay {

	private View anchorView;

	@Override
	protected void onStart() {
		View campaignButton = findGuideView(R.id.campaignBt);
		if (campaignButton != null) {
			if (campaignButton.getVisibility() == View.GONE) {
				campaignButton.setVisibility(View.VISIBLE);
			}
			// The padding is 21 scaled by GameContext.density and truncated toward zero; a density
			// of 1.5 gives (int) 31.5 = 31.
			anchorView = createPaddedMask(findGuideView(R.id.campaignBt),
					(int) (21.0F * GameContext.density));
			postMask(anchorView, 3);
			setTipText("\u526f\u672c");
		}
	}

	@Override
	protected View createView() {
		return anchorView == null ? guideWindow : anchorView;
	}

	@Override
	protected void onEnter() {
		if (findGuideView(R.id.campaignBt) != null)
			findGuideView(R.id.campaignBt).performClick();
	}

	@Override
	protected boolean isCancelable() {
		return GameContext.getActivity().getCurrentPanel() != null
				&& GameContext.getActivity().getCurrentPanel() instanceof MainPanel;
	}

	@Override
	protected GuideOverlay getPrevious() {
		return null;
	}

}
