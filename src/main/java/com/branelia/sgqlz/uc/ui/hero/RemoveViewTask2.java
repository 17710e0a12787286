/*
 * Delayed task that detaches the listener's view from the host container, and does nothing when
 * the container is null or no longer holds the view.
 */
package com.branelia.sgqlz.uc.ui.hero;

final class RemoveViewTask2 implements Runnable {
	final FadeOutListener listener;

	RemoveViewTask2(FadeOutListener listener) {
		this.listener = listener;
	}

	public void run() {
		if (listener.host.container == null
				|| listener.host.container.indexOfChild(listener.view) == -1)
			return;
		listener.view.clearAnimation();
		listener.host.container.removeView(listener.view);
	}
}
