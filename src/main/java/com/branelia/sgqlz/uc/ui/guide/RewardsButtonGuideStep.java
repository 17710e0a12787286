/*
 * Guide step on the MainPanel that makes the rightInfo area visible, masks the rewardsBtn button,
 * and clicks it on enter. When the mask was built it links RewardItemGuideStep.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class RewardsButtonGuideStep extends GuideOverlay {
    private View rewardsButton;

    public RewardsButtonGuideStep() {
        super();
    }

    /**
     * Static check of bit 3 of the user's combined flags through TextUtil.hasBit; it needs no
     * instance.
     */
    public static boolean hideMask() {
        return TextUtil
                .hasBit(SessionData.user.getCombinedFlags(), 3);
    }

    @Override
    protected final boolean isCancelable() {
        return GameContext.getUiRoot().getCurrentPanel() == null ? false
                : (GameContext.getUiRoot().getCurrentPanel() instanceof MainPanel ? true
                        : false);
    }

    @Override
    protected final void onStart() {
        // rightInfo is shown first, but only when it is GONE, so an INVISIBLE rightInfo stays as
        // it is.
        if (findGuideView(R.id.rightInfo) != null
                && findGuideView(R.id.rightInfo).getVisibility() == View.GONE) {
            findGuideView(R.id.rightInfo).setVisibility(View.VISIBLE);
        }

        this.rewardsButton = createViewMask(findGuideView(R.id.rewardsBtn));
        postMask(this.rewardsButton, 3);
    }

    @Override
    protected final View createView() {
        if (this.rewardsButton == null)
            return this.guideWindow;

        return this.rewardsButton;
    }

    @Override
    protected final void onEnter() {
        // The click uses a fresh lookup of rewardsBtn and does not depend on whether the mask was
        // built.
        if (findGuideView(R.id.rewardsBtn) != null) {
            findGuideView(R.id.rewardsBtn).performClick();
        }
    }

    @Override
    protected final GuideOverlay getPrevious() {
        return this.rewardsButton == null ? null : new RewardItemGuideStep();
    }
}
