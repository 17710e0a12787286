/*
 * Guide step on the FirstItemPanel that masks the first laid-out row of its list with a 将领 tip and
 * clicks that row on enter. When a row was masked, getPrevious links an EvolveButtonGuideStep. If
 * the panel, the list or the row is missing, every field stays null and the chain stops.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.BasePanel;
import com.branelia.sgqlz.uc.ui.hero.FirstItemPanel;

public final class FirstItemGuideStep extends GuideOverlay {
    private View firstItem;
    private View firstItemView;

    public FirstItemGuideStep() {
        super();
    }

    @Override
    protected final boolean isCancelable() {
        return GameContext.getUiRoot().getCurrentPanel() == null ? false
                : (GameContext.getUiRoot().getCurrentPanel() instanceof FirstItemPanel ? true
                        : false);
    }

    @Override
    protected final void onStart() {
        BasePanel localBasePanel = this.host.getCurrentPanel();
        if (!(localBasePanel instanceof FirstItemPanel)) {
            return;
        }

        ListView localListView = ((FirstItemPanel) localBasePanel)
                .getListView();
        // Child 0 is the first row laid out on screen, which is not adapter position 0 once the
        // list has scrolled.
        if (localListView != null && localListView.getChildCount() > 0) {
            this.firstItem = localListView.getChildAt(0);
            this.firstItemView = createViewMask(this.firstItem);
            postMask(this.firstItemView, 7);
            setTipText("将领");
        }
    }

    @Override
    protected final View createView() {
        if (this.firstItemView == null) {
            return this.guideWindow;
        }

        return this.firstItemView;
    }

    @Override
    protected final void onEnter() {
        if (this.firstItem != null) {
            this.firstItem.performClick();
        }
    }

    @Override
    protected final GuideOverlay getPrevious() {
        // This is keyed on firstItemView, so a step that found nothing links no next step.
        return this.firstItemView == null ? null : new EvolveButtonGuideStep();
    }
}
