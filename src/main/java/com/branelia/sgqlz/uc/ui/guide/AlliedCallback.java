package com.branelia.sgqlz.uc.ui.guide;

import com.branelia.sgqlz.uc.image.Callback;

public final class AlliedCallback implements Callback {
    final AlliedGuideStep owner;

    public AlliedCallback(AlliedGuideStep param) {
        super();
        this.owner = param;
    }

    @Override
    public final void onComplete() {
        // Acts only while the timer has time left. It re-sets the same remaining value with false,
        // then posts the wild field step.
        if (this.owner.facade.getNetwork().getTimer().getRemaining() != 0L) {
            this.owner.facade.getNetwork().getTimer().setRemaining(this.owner.facade.getNetwork()
                    .getTimer().getRemaining(), false);
            new WildFieldGuideStep().postHide();
        }
    }
}
