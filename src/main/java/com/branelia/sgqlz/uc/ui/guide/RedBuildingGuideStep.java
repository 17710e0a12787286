/*
 * Guide step on the MainPanel that calls showIconArrow(5901) with a 红楼 tip. On enter it opens a
 * new BuildingPanel, and it links GuideStep2011, whose tip and alert 1 come next.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.BuildingPanel;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;

public final class RedBuildingGuideStep extends GuideOverlay {
    // 红楼View
    private View buildingView;

    public RedBuildingGuideStep() {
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
        // The view returned here is what createView hands back as this step's view.
        this.buildingView = showIconArrow(5901);
        setTipText("红楼");
    }

    @Override
    protected final View createView() {
        return this.buildingView;
    }

    @Override
    protected final void onEnter() {
        new BuildingPanel().open();
    }

    @Override
    protected final GuideOverlay getPrevious() {
        return new GuideStep2011();
    }
}
