/*
 * Tip-only guide step for GuidePanel2702. It shows propUiTextTable entry 2702, raises alert 19 on
 * enter, and links no next step.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.ui.hero.GuidePanel2702;

public final class GuideStep2702 extends GuideOverlay {
    public GuideStep2702() {
        super();
    }

    @Override
    protected final boolean isCancelable() {
        // Cancelable only while the current panel is a GuidePanel2702; a null panel gives false.
        return GameContext.getUiRoot().getCurrentPanel() == null ? false
                : (GameContext.getUiRoot().getCurrentPanel() instanceof GuidePanel2702 ? true
                        : false);
    }

    @Override
    protected final void onStart() {
        showTipPopup(CacheManager.propUiTextTable.loadFile(2702));
    }

    @Override
    protected final View createView() {
        return this.guideWindow;
    }

    @Override
    protected final void onEnter() {
        showAlert(19);
    }

    @Override
    protected final GuideOverlay getPrevious() {
        return null;
    }
}
