/*
 * Guide step on the MainPanel's event panel that looks for the first grid cell whose record is in
 * group 16 and masks it. On enter it sets FortunePanel.autoClick and clicks that cell. A
 * successful mask links FortunePanelGuideStep. If no such cell is found, rewardPanel stays null
 * and the chain stops.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ParsedRecord;
import com.branelia.ui.EventPanel;
import com.branelia.sgqlz.uc.ui.hero.BasePanel;
import com.branelia.sgqlz.uc.ui.hero.FortunePanel;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;

public final class RewardItemGuideStep extends GuideOverlay {
    private View rewardPanel;
    private View rewardItemView;

    public RewardItemGuideStep() {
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
        BasePanel localBasePanel = this.host.getCurrentPanel();
        if (!(localBasePanel instanceof MainPanel)) {
            return;
        }

        EventPanel localEventPanel = ((MainPanel) localBasePanel)
                .getEventPanel();
        // Mode 1 is forced before the grid is inspected, unless the event panel already reports
        // mode two.
        if (!localEventPanel.isModeTwo()) {
            localEventPanel.setMode((byte) 1);
        }

        if ((localEventPanel.getGridView() == null)
                || (localEventPanel.getGridView().getChildCount() == 0)) {
            return;
        }

        // Child i is paired with adapter item i, and the two match only while the grid shows the
        // adapter from position 0. The first match returns, so later group-16 cells are never
        // masked.
        for (int i = 0; i < localEventPanel.getGridView().getChildCount(); i++) {
            if (((ParsedRecord) localEventPanel.getAdapter().getItem(i)).getGroup() != 16) {
                continue;
            }

            this.rewardItemView = localEventPanel.getGridView().getChildAt(i);
            this.rewardPanel = createViewMask(this.rewardItemView);
            postMask(this.rewardPanel, 3);
            return;
        }
    }

    @Override
    protected final View createView() {
        if (this.rewardPanel == null)
            return this.guideWindow;

        return this.rewardPanel;
    }

    @Override
    protected final void onEnter() {
        if (this.rewardItemView != null) {
            // autoClick is set just before the click, and only when a cell was found.
            FortunePanel.autoClick = true;
            this.rewardItemView.performClick();
        }
    }

    @Override
    protected final GuideOverlay getPrevious() {
        return this.rewardPanel == null ? null : new FortunePanelGuideStep();
    }
}
