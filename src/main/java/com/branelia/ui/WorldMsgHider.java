/*
 * Ends a world message display by hiding the banner and clearing pending, which lets enqueue
 * accept the next message.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.util.ViewUtil;

final class WorldMsgHider implements Runnable {
    final WorldMsgView owner;

    WorldMsgHider(WorldMsgView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ViewUtil.hide(owner.layout);
        owner.pending = null;
    }
}
