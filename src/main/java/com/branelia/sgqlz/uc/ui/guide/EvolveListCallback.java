/*
 * Callback that EvolveListGuideStep places on FirstItemPanel. When it is invoked it posts a
 * FirstItemGuideStep, and it never reads the stored owner.
 */
package com.branelia.sgqlz.uc.ui.guide;

import com.branelia.sgqlz.uc.image.Callback;

public final class EvolveListCallback implements Callback {
    final EvolveListGuideStep owner;

    public EvolveListCallback(EvolveListGuideStep param) {
        super();
        this.owner = param;
    }

    @Override
    public final void onComplete() {
        new FirstItemGuideStep().postHide();
    }
}
