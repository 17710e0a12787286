/*
 * Guide step on the MainPanel that calls showIconArrow(5903) with a 英雄殿 tip. On enter it opens a
 * new EvolveListPanel, and it links EvolveListGuideStep.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.EvolveListPanel;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;

public final class HeroTownGuideStep extends GuideOverlay {
    private View heroTownView;

    public HeroTownGuideStep() {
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
        // The view that showIconArrow returns is kept so that createView can hand it back as this
        // step's view.
        this.heroTownView = showIconArrow(5903);
        setTipText("英雄殿");
    }

    @Override
    protected final View createView() {
        return this.heroTownView;
    }

    @Override
    protected final void onEnter() {
        new EvolveListPanel().show();
    }

    @Override
    protected final GuideOverlay getPrevious() {
        // The linked EvolveListGuideStep checks for the EvolveListPanel that onEnter opens, and it
        // does nothing when a different panel is current.
        return new EvolveListGuideStep();
    }
}
