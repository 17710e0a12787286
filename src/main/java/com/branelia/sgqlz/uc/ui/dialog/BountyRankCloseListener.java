/*
 * Callback that dismisses the BountyRankDialog it was built with when its onComplete fires.
 */
package com.branelia.sgqlz.uc.ui.dialog;

final class BountyRankCloseListener
        implements com.branelia.sgqlz.uc.image.Callback {

    BountyRankCloseListener(BountyRankDialog battlerankdialog) {
        dialog = battlerankdialog;
    }

    @Override
    public final void onComplete() {
        dialog.dismiss();
    }

    final BountyRankDialog dialog;
}
