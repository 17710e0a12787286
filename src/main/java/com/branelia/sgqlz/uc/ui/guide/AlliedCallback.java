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
        // Acts only when the load around home found a target. It centres the map on that target,
        // then posts the wild field step.
        if (this.owner.host.getMapScreen().getHomeId() != 0L) {
            this.owner.host.getMapScreen().loadTile(this.owner.host.getMapScreen()
                    .getHomeId(), false);
            new WildFieldGuideStep().postHide();
        }
    }
}
