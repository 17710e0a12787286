/*
 * Guide step on the HeroSelectWindow that masks the second laid-out row of its list. It clicks
 * that row from onShown, the hook that GuideClickListener calls after a tap. onEnter only raises
 * alert 17 and no next step is linked, and TutorialStarter is what posts this step.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.BasePanel;
import com.branelia.sgqlz.uc.ui.hero.HeroSelectWindow;

public final class SecondListItemStep extends GuideOverlay {
    private View highlightView2;
    private View targetView;

    public SecondListItemStep() {
        super();
    }

    @Override
    protected final boolean isCancelable() {
        // Cancelable only while a HeroSelectWindow is the current panel. This is false when no panel is
        // open.
        return GameContext.getUiRoot().getCurrentPanel() == null ? false
                : (GameContext.getUiRoot().getCurrentPanel() instanceof HeroSelectWindow ? true
                        : false);
    }

    @Override
    protected final void onShown() {
        if (this.targetView != null) {
            this.targetView.performClick();
        }
    }

    @Override
    protected final void onStart() {
        BasePanel localBasePanel = this.host.getCurrentPanel();
        if (!(localBasePanel instanceof HeroSelectWindow)) {
            return;
        }

        ListView localListView = ((HeroSelectWindow) localBasePanel).getListView();
        if (localListView == null) {
            return;
        }

        // At least two laid-out rows are needed. With 0 or 1 the step builds nothing and
        // targetView stays null, so onShown clicks nothing.
        if (localListView.getChildCount() <= 1) {
            return;
        }

        this.targetView = localListView.getChildAt(1);
        // A GONE row is made VISIBLE before the mask is built from it.
        if (this.targetView.getVisibility() == View.GONE) {
            this.targetView.setVisibility(View.VISIBLE);
        }

        this.highlightView2 = createViewMask(this.targetView);
        postMask(this.highlightView2, 7);
    }

    @Override
    protected final View createView() {
        return this.highlightView2;
    }

    @Override
    protected final void onEnter() {
        showAlert(17);
    }

    @Override
    protected final GuideOverlay getPrevious() {
        return null;
    }
}
