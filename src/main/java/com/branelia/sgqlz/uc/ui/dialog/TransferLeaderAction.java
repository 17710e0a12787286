package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.image.Callback;

/**
 * Callback that, when completed, starts a TransferLeaderTask for the same MemberPanel, passing a
 * byte the task ignores.
 */
final class TransferLeaderAction implements Callback {
    final MemberPanel p;

    TransferLeaderAction(MemberPanel panel) {
        p = panel;
    }

    @Override
    public final void onComplete() {
        new TransferLeaderTask(p, (byte) 0).start2();
    }
}
