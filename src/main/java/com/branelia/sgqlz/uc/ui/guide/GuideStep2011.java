/*
 * Tip-only guide step that shows propUiTextTable entry 2011 and raises alert 1 on enter. It
 * overrides no cancel check and links no next step.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;

public final class GuideStep2011 extends GuideOverlay {
    public GuideStep2011() {
        super();
    }

    @Override
    protected final void onStart() {
        showTipPopup(CacheManager.propUiTextTable.loadFile(2011));
    }

    @Override
    protected final View createView() {
        return this.guideWindow;
    }

    @Override
    protected final void onEnter() {
        showAlert(1);
    }

    @Override
    protected final GuideOverlay getPrevious() {
        return null;
    }
}
