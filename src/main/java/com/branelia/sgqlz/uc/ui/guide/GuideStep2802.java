/*
 * Tip-only guide step for GuidePanel2802, linked from GuildButtonGuideStep. It shows
 * propUiTextTable entry 2802, raises alert 22 on enter, and links no next step.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.ui.hero.GuidePanel2802;

public final class GuideStep2802 extends GuideOverlay {
    public GuideStep2802() {
        super();
    }

    @Override
    protected final boolean isCancelable() {
        // Cancelable only while the current panel is a GuidePanel2802; a null panel gives false.
        return GameContext.getUiRoot().getCurrentPanel() == null ? false
                : (GameContext.getUiRoot().getCurrentPanel() instanceof GuidePanel2802 ? true
                        : false);
    }

    @Override
    protected final void onStart() {
        showTipPopup(CacheManager.propUiTextTable.loadFile(2802));
    }

    @Override
    protected final View createView() {
        return this.guideWindow;
    }

    @Override
    protected final void onEnter() {
        showAlert(22);
    }

    @Override
    protected final GuideOverlay getPrevious() {
        return null;
    }
}
