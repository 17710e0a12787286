/*
 * Tip-only guide step for GuidePanel2703 that shows propUiTextTable entry 2703. On enter it raises
 * alert 20 and then closes the UI host, and it links no next step.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.ui.hero.GuidePanel2703;

public final class GuideStep2703 extends GuideOverlay {
    public GuideStep2703() {
        super();
    }

    @Override
    protected final boolean isCancelable() {
        // Cancelable only while the current panel is a GuidePanel2703; a null panel gives false.
        return GameContext.getUiRoot().getCurrentPanel() == null ? false
                : (GameContext.getUiRoot().getCurrentPanel() instanceof GuidePanel2703 ? true
                        : false);
    }

    @Override
    protected final void onStart() {
        showTipPopup(CacheManager.propUiTextTable.loadFile(2703));
    }

    @Override
    protected final View createView() {
        return this.guideWindow;
    }

    @Override
    protected final void onEnter() {
        showAlert(20);
        // the tip's tap closes the page it explains, back to the 部队强化 list
        GameContext.getUiHost().close();
    }

    @Override
    protected final GuideOverlay getPrevious() {
        return null;
    }
}
