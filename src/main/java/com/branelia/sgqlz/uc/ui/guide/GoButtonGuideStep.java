/*
 * Guide step on the FortunePanel that masks the go_layout area with a 拜财神 tip. On enter it clicks
 * the go view when that view is present, and it links no next step.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.FortunePanel;

public final class GoButtonGuideStep extends GuideOverlay {
    private View goLayout;

    public GoButtonGuideStep() {
        super();
    }

    @Override
    protected final boolean isCancelable() {
        return GameContext.getUiRoot().getCurrentPanel() == null ? false
                : (GameContext.getUiRoot().getCurrentPanel() instanceof FortunePanel ? true
                        : false);
    }

    @Override
    protected final void onStart() {
        // The mask wraps go_layout while onEnter clicks R.id.go, so the highlighted area and the
        // clicked view have different ids.
        this.goLayout = createViewMask(findGuideView(R.id.go_layout));
        postMask(this.goLayout, 3);
        setTipText("拜财神");
    }

    @Override
    protected final View createView() {
        if (this.goLayout == null) {
            return this.guideWindow;
        }
        return this.goLayout;
    }

    @Override
    protected final void onEnter() {
        if (findGuideView(R.id.go) != null) {
            findGuideView(R.id.go).performClick();
        }
    }

    @Override
    protected final GuideOverlay getPrevious() {
        return null;
    }
}
