/*
 * Guide step on the MainPanel that masks the systemBt button with padding and a 系统 tip, and clicks
 * the button on enter. Once the mask exists, it links GuildButtonGuideStep.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;

public final class SystemButtonGuideStep extends GuideOverlay {
    View systemButton;

    public SystemButtonGuideStep() {
        super();
    }

    @Override
    protected final boolean isCancelable() {
        return GameContext.getUiRoot().getCurrentPanel() == null ? false
                : (GameContext.getUiRoot().getCurrentPanel() instanceof MainPanel ? true
                        : false);
    }

    @Override
    protected final void onStart() {
        // Padding is 21 times GameContext.scale, truncated to int; for example, a scale of 1.5
        // gives 31.5, so 31.
        this.systemButton = createPaddedMask(
                findGuideView(R.id.systemBt),
                (int) (21.0F * GameContext.scale));
        postMask(this.systemButton, 3);
        setTipText("系统");
    }

    @Override
    protected final View createView() {
        if (this.systemButton == null) {
            return this.guideWindow;
        }

        return this.systemButton;
    }

    @Override
    protected final void onEnter() {
        if (this.systemButton != null) {
            // systemButton holds the mask, so the click uses a fresh lookup of systemBt.
            findGuideView(R.id.systemBt).performClick();
        }
    }

    @Override
    protected final GuideOverlay getPrevious() {
        return this.systemButton == null ? null : new GuildButtonGuideStep();
    }
}
