/*
 * On completion, refreshes the slot-machine page and then runs its okAction, in that order.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.image.Callback;

final class RefreshCallback3 implements Callback {
    
    final SlotMachinePage host;
     
    RefreshCallback3 (SlotMachinePage host) {
        this.host = host;
    }

    @Override
    public final void onComplete() {
        this.host.refresh();
        this.host.okAction();
    }
}
