/*
 * Guide step on the EvolveListPanel that finds a list row tagged 1 and masks it with a 进化 tip. On
 * enter it installs EvolveListCallback on FirstItemPanel and clicks that row. That callback then
 * posts FirstItemGuideStep, so the chain goes on through the static callback field, while
 * getPrevious returns null.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.BasePanel;
import com.branelia.sgqlz.uc.ui.hero.EvolveListPanel;
import com.branelia.sgqlz.uc.ui.hero.FirstItemPanel;

public final class EvolveListGuideStep extends GuideOverlay {
    private View itemView;
    private View evolveView;

    public EvolveListGuideStep() {
        super();
    }

    @Override
    protected final boolean isCancelable() {
        return GameContext.getUiRoot().getCurrentPanel() == null ? false
                : (GameContext.getUiRoot().getCurrentPanel() instanceof EvolveListPanel ? true
                        : false);
    }

    @Override
    protected final void onStart() {
        BasePanel localBasePanel = this.host.getCurrentPanel();
        if (!(localBasePanel instanceof EvolveListPanel)) {
            return;
        }

        ListView localListView = ((EvolveListPanel) localBasePanel)
                .getListView();
        if (localListView == null) {
            return;
        }

        // Only rows that are laid out as children are scanned, and rows with no tag or a tag other
        // than 1 are skipped. If several rows match, each one gets a mask, and the last one stays
        // in itemView and evolveView.
        for (int i = 0; i < localListView.getChildCount(); i++) {
            View localView = localListView.getChildAt(i);
            if ((localView.getTag() == null)
                    || (((Integer) localView.getTag()).intValue() != 1)) {
                continue;
            }

            this.itemView = localView;
            this.evolveView = createViewMask(this.itemView);
            postMask(this.evolveView, 3);
            setTipText("进化");
        }
    }

    @Override
    protected final View createView() {
        if (this.evolveView == null)
            return this.guideWindow;

        return this.evolveView;
    }

    @Override
    protected final void onEnter() {
        // The callback is set even when no row was found and nothing is clicked.
        FirstItemPanel.callback = new EvolveListCallback(this);
        if (this.itemView != null)
            this.itemView.performClick();
    }

    @Override
    protected final GuideOverlay getPrevious() {
        return null;
    }
}
