/*
 * Blink step for the notice icon: while the owner's blinking flag is set it flips the icon's
 * visibility and reposts itself, so the icon stays hidden for 500 ms and visible for 1000 ms per
 * cycle.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.util.ViewUtil;

final class IconBlinker implements Runnable {
    final NoticeIconView owner;

    private IconBlinker(NoticeIconView owner) {
        this.owner = owner;
    }

    IconBlinker(NoticeIconView owner, byte tag) {
        this(owner);
    }

    @Override
    public final void run() {
        // Once blinking is cleared, the next scheduled run does nothing and posts nothing, which
        // ends the loop.
        if (owner.blinking) {
            if (ViewUtil.isVisible(owner.iconButton)) {
                owner.blinkDelay = 500;
                ViewUtil.hide(owner.iconButton);
            } else {
                owner.blinkDelay = 1000;
                ViewUtil.show(owner.iconButton);
            }
            owner.iconButton.postDelayed(owner.blinker, owner.blinkDelay);
        }
    }
}
