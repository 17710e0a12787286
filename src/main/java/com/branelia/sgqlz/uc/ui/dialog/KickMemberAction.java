/*
 * Callback that, when completed, starts a KickMemberTask for the same MemberPanel, passing a byte
 * the task ignores.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.image.Callback;

final class KickMemberAction implements Callback {
    final MemberPanel p;

    KickMemberAction(MemberPanel panel) {
        p = panel;
    }

    @Override
    public final void onComplete() {
        new KickMemberTask(p, (byte) 0).start2();
    }
}
