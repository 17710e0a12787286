/*
 * Callback for HeroSelectStep that posts a new SecondListItemStep when it is invoked; it never
 * reads the stored owner.
 */
package com.branelia.sgqlz.uc.ui.guide;

import com.branelia.sgqlz.uc.image.Callback;

public final class TutorialStarter implements Callback {
    final HeroSelectStep owner;

    public TutorialStarter(HeroSelectStep param) {
        super();
        this.owner = param;
    }

    @Override
    public final void onComplete() {
        new SecondListItemStep().postHide();
    }
}
