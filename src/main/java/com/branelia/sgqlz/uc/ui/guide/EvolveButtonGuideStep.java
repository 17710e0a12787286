/*
 * Guide step on the EvolvePanel that masks the evolve button and relabels it, then on enter clicks
 * it and saves expedition mode 1. onStart fills evolveButton and evolveView, and createView and
 * onEnter fall back or skip when the button was not found.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;
import android.widget.Button;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.hero.EvolvePanel;

public final class EvolveButtonGuideStep extends GuideOverlay {
    private Button evolveButton;
    private View evolveView;

    public EvolveButtonGuideStep() {
        super();
    }

    @Override
    protected final boolean isCancelable() {
        return GameContext.getUiRoot().getCurrentPanel() == null ? false
                : (GameContext.getUiRoot().getCurrentPanel() instanceof EvolvePanel ? true
                        : false);
    }

    @Override
    protected final void onStart() {
        // If the panel has no evolve button the step stops here and both fields stay null.
        // createView then returns guideWindow, and onEnter only shows the alert and saves.
        this.evolveButton = ((Button) findGuideView(R.id.evolveBtn));
        if (this.evolveButton == null) {
            return;
        }

        EvolvePanel.autoStart = true;
        this.evolveButton.setText("开始进化");
        this.evolveView = createViewMask(this.evolveButton);
        postMask(this.evolveView, 3);
    }

    @Override
    protected final View createView() {
        if (this.evolveView == null) {
            return this.guideWindow;
        }

        return this.evolveView;
    }

    @Override
    protected final void onEnter() {
        if (this.evolveButton != null) {
            this.evolveButton.performClick();
        }

        // The alert and the saved mode 1 happen even when no button was clicked.
        showAlert(4);
        SessionData.expedition.mode = 1;
        SessionData.expedition.save();
    }

    @Override
    protected final GuideOverlay getPrevious() {
        return null;
    }
}
