/*
 * Completion callback for FiefBonusList's adapter; finishing dismisses the owning list.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.image.Callback;

final class RefreshCallback implements Callback {
    final FiefBonusList owner;

    RefreshCallback(FiefBonusList fiefBonus) {
        this.owner = fiefBonus;
    }

    @Override
    public void onComplete() {
        owner.dismiss();
    }
}
