/*
 * Click handler for a guide step that accepts only one click, and only after guide.delay ms have
 * passed since startDelay.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {

	final GuideOverlay guide;

	private boolean clicked;

	protected DebouncedClickListener(GuideOverlay guide) {
		this.guide = guide;
		clicked = false;
	}

	@Override
	public void onClick(View v) {
		final long elapsed = System.currentTimeMillis() - guide.startDelay;
		// Example: with startDelay 1000 and delay 500, a click at 1300 is ignored and a click at
		// 1600 is accepted.
		if (elapsed >= guide.delay && false == clicked) {
			clicked = true;
			guide.shown = false;
			guide.onEnter();
			GuideOverlay.clearGuideWindow(guide);
			guide.dismissCurrent();
			guide.onShown();
		}
	}
}
