/*
 * Removes the tip view from the panel's content, but only if the content still exists and still
 * contains the view. A late or repeated run therefore does nothing.
 */
package com.branelia.sgqlz.uc.ui.hero;

final class TipRemoveTask implements Runnable {
    final TipFadeListener listener;

    TipRemoveTask(TipFadeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if ((this.listener.panel.content != null) &&
                    (this.listener.panel.content.indexOfChild(this.listener.view) != -1)) {
            this.listener.view.clearAnimation();
            this.listener.panel.content.removeView(this.listener.view);
        }
    }
}
