/*
 * Guide step on the MainPanel that masks the guildBt button with a 家族 tip, clicks it on enter, and
 * then links GuideStep2802. createView, onEnter and getPrevious all key on guildButton, which
 * holds the mask view and not the button itself.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;

public final class GuildButtonGuideStep extends GuideOverlay {
    View guildButton;

    public GuildButtonGuideStep() {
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
        this.guildButton = createViewMask(findGuideView(R.id.guildBt));
        postMask(this.guildButton, 3);
        setTipText("家族");
    }

    @Override
    protected final View createView() {
        if (this.guildButton == null)
            return this.guideWindow;

        return this.guildButton;
    }

    @Override
    protected final void onEnter() {
        if (this.guildButton != null) {
            // The click goes to a fresh findGuideView lookup of guildBt, because guildButton holds
            // the mask and not the button.
            findGuideView(R.id.guildBt).performClick();
        }
    }

    @Override
    protected final GuideOverlay getPrevious() {
        return this.guildButton == null ? null : new GuideStep2802();
    }
}
