/*
 * Restarts a guide step only while its panel is current: it clears the guide window, runs onStart,
 * stamps startDelay and attaches the click listener to the step's view.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.util.ViewUtil;

final class ShowHintRunnable implements Runnable {

	final GuideOverlay guide;

	ShowHintRunnable(GuideOverlay guide) {
		this.guide = guide;
	}

	public void run() {
		if (guide.isCancelable()) {
			guide.setMaskColor();
			ViewUtil.show(guide.guideWindow);
			if (guide.guideWindow.getChildCount() > 0) {
				guide.guideWindow.removeAllViews();
			}
			guide.guideWindow.setOnClickListener(null);
			guide.shown = false;
			guide.onStart();
			// The timestamp is taken after onStart, so setup time does not count toward
			// DebouncedClickListener's delay.
			guide.startDelay = System.currentTimeMillis();
			// createView runs after onStart because steps build their masks there; a null view
			// falls back to the guide window.
			View v2 = guide.createView();
			if (v2 == null) {
				v2 = guide.guideWindow;
			}
			v2.setOnClickListener(guide.getClickListener());
		}
	}
}
