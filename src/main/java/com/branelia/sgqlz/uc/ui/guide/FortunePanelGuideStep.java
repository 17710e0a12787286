/*
 * Tip-only guide step on the FortunePanel. It shows propUiTextTable entry 2021 in the guide
 * window, does nothing on enter, and always links a new GoButtonGuideStep.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.ui.hero.FortunePanel;

public final class FortunePanelGuideStep extends GuideOverlay {
    public FortunePanelGuideStep() {
        super();
    }

    @Override
    protected final boolean isCancelable() {
        // False when no panel is open, and true only while a FortunePanel is current.
        return GameContext.getUiRoot().getCurrentPanel() == null ? false
                : (GameContext.getUiRoot().getCurrentPanel() instanceof FortunePanel ? true
                        : false);
    }

    @Override
    protected final void onStart() {
        showTipPopup(CacheManager.propUiTextTable.loadFile(2021));
    }

    @Override
    protected final View createView() {
        return this.guideWindow;
    }

    @Override
    protected final void onEnter() {
    }

    @Override
    protected final GuideOverlay getPrevious() {
        // Unlike the masked steps, this link does not depend on any view having been found.
        return new GoButtonGuideStep();
    }
}
