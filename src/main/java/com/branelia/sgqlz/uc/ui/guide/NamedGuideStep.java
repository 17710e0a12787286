/*
 * Tip-only guide step whose text is the name passed in followed by propUiTextTable entry 2031.
 * Starting it sets the expedition step to 1, entering it goes home, and it links
 * HeroTownGuideStep.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class NamedGuideStep extends GuideOverlay {
    private String name;

    public NamedGuideStep(String paramString) {
        super();
        this.name = paramString;
    }

    /**
     * Static check of bit 4 of the user's combined flags through TextUtil.hasBit; it needs no
     * instance.
     */
    public static boolean hideMask() {
        return TextUtil
                .hasBit(SessionData.user.getCombinedFlags(), 4);
    }

    @Override
    protected final void onStart() {
        // expedition.step is only changed in memory here, and no save call follows, unlike the
        // mode change in EvolveButtonGuideStep.
        SessionData.expedition.step = 1;
        showTipPopup(this.name + CacheManager.propUiTextTable.loadFile(2031));
    }

    @Override
    protected final View createView() {
        return this.guideWindow;
    }

    @Override
    protected final void onEnter() {
        // Enter goes back to the user's own city.
        this.host.goHome();
    }

    @Override
    protected final GuideOverlay getPrevious() {
        return new HeroTownGuideStep();
    }
}
