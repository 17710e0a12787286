/*
 * Shows the state held in the owner's pending field at the moment it runs, not at the moment it
 * was posted.
 */
package com.branelia.ui;

final class WorldMsgPoster implements Runnable {
    final WorldMsgView owner;

    WorldMsgPoster(WorldMsgView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.showMessage(owner.pending);
    }
}
