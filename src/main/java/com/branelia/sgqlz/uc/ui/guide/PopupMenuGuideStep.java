/*
 * Tip-only guide step on the MainPanel. It first toggles an open popup menu against rightInfo,
 * then shows propUiTextTable entry 2801, and it links SystemButtonGuideStep.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class PopupMenuGuideStep extends GuideOverlay {
    public PopupMenuGuideStep() {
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
        // The toggle runs only when the MainPanel is current and popupMenu is visible, so a hidden
        // menu is left as it is.
        if (GameContext.getUiRoot().getCurrentPanel() instanceof MainPanel
                && ViewUtil.isVisible(findGuideView(R.id.popupMenu))) {
            ViewUtil.toggleViews(findGuideView(R.id.popupMenu),
                    findGuideView(R.id.rightInfo));
        }

        showTipPopup(CacheManager.propUiTextTable.loadFile(2801));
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
        return new SystemButtonGuideStep();
    }
}
