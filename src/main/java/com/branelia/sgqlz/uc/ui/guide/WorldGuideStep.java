/*
 * Tip-only guide step on the MainPanel that shows propUiTextTable entry 2041 and does nothing on
 * enter. It always links a new WorldButtonGuideStep.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class WorldGuideStep extends GuideOverlay {
    /**
     * Static check of bit 5 of the user's combined flags through TextUtil.hasBit; it needs no
     * instance.
     */
    public static boolean hideMask() {
        return TextUtil
                .hasBit(SessionData.user.getCombinedFlags(), 5);
    }

    public WorldGuideStep() {
        super();
    }

    @Override
    protected final boolean isCancelable() {
        // False when no panel is open, and true only while the MainPanel is current.
        return GameContext.getUiRoot().getCurrentPanel() == null ? false
                : (GameContext.getUiRoot().getCurrentPanel() instanceof MainPanel ? true
                        : false);
    }

    @Override
    protected final void onStart() {
        showTipPopup(CacheManager.propUiTextTable.loadFile(2041));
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
        return new WorldButtonGuideStep();
    }
}
