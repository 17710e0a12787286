/*
 * Guide step over the fief map screen that pops a tip naming the user's alliance, and whose
 * getPrevious either raises alert 6 or hands control to AlliedCallback. The map screen reached
 * through host is shared with that callback: this step sets the listener and starts the home load,
 * and the callback then reads the home id that load leaves behind.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.ui.FiefMapScreen;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class AlliedGuideStep extends GuideOverlay {
    public AlliedGuideStep() {
        super();
    }

    public static boolean hideMask() {
        return TextUtil
                .hasBit(SessionData.user.getCombinedFlags(), 6);
    }

    @Override
    protected final boolean isCancelable() {
        // Cancelable only while the current panel is a FiefMapScreen; with no panel open this is
        // false.
        return GameContext.getUiRoot().getCurrentPanel() == null ? false
                : (GameContext.getUiRoot().getCurrentPanel() instanceof FiefMapScreen ? true
                        : false);
    }

    @Override
    protected final void onStart() {
        // The tip text is built in a fixed order: the fixed prefix, the alliance name, a
        // full-width comma, then propUiTextTable entry 2051.
        StringBuffer localStringBuffer = new StringBuffer();
        localStringBuffer.append("我们隶属于");
        localStringBuffer.append(SessionData.user.getAlliance().getName());
        localStringBuffer.append("，");
        localStringBuffer
                .append(CacheManager.propUiTextTable.loadFile(2051));
        showTipPopup(localStringBuffer.toString());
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
        // getPrevious has side effects. Below 5000 of the city amount it shows alert 6; otherwise
        // it registers AlliedCallback on the map screen and loads the territories around home.
        // Either way, no step follows directly.
        if (SessionData.cityInfo.getItemTotal() < 5 * 1000) {
            showAlert(6);
        } else {
            // The listener is registered before loadHome so that AlliedCallback is already in
            // place when the load completes.
            this.host.getMapScreen().setListener(new AlliedCallback(this));
            this.host.getMapScreen().loadHome();
        }
        return null;
    }
}
