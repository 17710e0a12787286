/*
 * Makes the guide arrow bob: each run flips the arrow between its base point and an offset point,
 * using the arrow's Boolean tag as the phase, then calls scheduleHide while the guide is shown or
 * removes the arrow otherwise.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.widget.AbsoluteLayout;

import com.branelia.sgqlz.uc.core.GameContext;

public final class MoveRunnable implements Runnable {

	final GuideOverlay guide;

	private int x;
	private int y;
	private int offsetX;
	private int offsetY;

	protected MoveRunnable(GuideOverlay guide) {
		this.guide = guide;
	}

	public void setOffset(int x, int y, int offsetX, int offsetY) {
		this.x = x;
		this.y = y;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	public void run() {
		// Does nothing once the arrow is null or detached from guideWindow; the tag must be a
		// non-null Boolean, or unboxing throws.
		if (guide.arrowView != null
				&& guide.guideWindow.indexOfChild(guide.arrowView) != -1) {
			if ((Boolean) guide.arrowView.getTag()) {
				guide.arrowView.setTag(Boolean.FALSE);
				final AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) guide.arrowView
						.getLayoutParams();
				// Offsets are scaled, e.g. x 100, offsetX 10 and scale 1.5 give lp.x 115.
				lp.x = x + (int) (offsetX * GameContext.scale);
				lp.y = y + (int) (offsetY * GameContext.scale);
				guide.arrowView.setLayoutParams(lp);
			} else {
				guide.arrowView.setTag(Boolean.TRUE);
				final AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) guide.arrowView
						.getLayoutParams();
				lp.x = x;
				lp.y = y;
				guide.arrowView.setLayoutParams(lp);
			}
			if (guide.shown) {
				guide.scheduleHide();
			} else {
				if (guide.arrowView != null) {
					guide.guideWindow.removeView(guide.arrowView);
				}
			}
		}
	}
}
