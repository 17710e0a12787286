/*
 * Guide step on the MainPanel that masks the worldBt button with padding and a 世界 tip. On enter it
 * clicks the button and raises alert 5, and it links no next step.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;

public final class WorldButtonGuideStep extends GuideOverlay {
    private View worldView;

    public WorldButtonGuideStep() {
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
        // Padding is 21 times GameContext.scale, truncated to int; for example, a scale of 2.0
        // gives 42.
        this.worldView = createPaddedMask(
                findGuideView(R.id.worldBt),
                (int) (21.0F * GameContext.scale));
        postMask(this.worldView, 3);
        setTipText("世界");
    }

    @Override
    protected final View createView() {
        return this.worldView;
    }

    @Override
    protected final void onEnter() {
        // The button is clicked before alert 5 is raised.
        findGuideView(R.id.worldBt).performClick();
        showAlert(5);
    }

    @Override
    protected final GuideOverlay getPrevious() {
        return null;
    }
}
