/*
 * Detaches a finished floating icon from the page's animation layer. It does nothing if the layer
 * is null or the view is no longer one of its children.
 */
package com.branelia.sgqlz.uc.ui.hero;

final class RemoveViewTask implements Runnable{
    final FlyTextAnimationListener listener;
    
    RemoveViewTask(FlyTextAnimationListener strengthenPage) {
        this.listener = strengthenPage;
    }

    public void run() {
        if (listener.page.animLayer == null) {
            return;
        }
        if (listener.page.animLayer.indexOfChild(listener.view) != -1) {
            listener.view.clearAnimation();
            listener.page.animLayer.removeView(listener.view);
        }
    }

}
