/*
 * Reads the target's window position and size at run time, after layout, and passes them with the
 * text to guide.postArrow.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

final class PositionRunnable implements Runnable {

	final GuideOverlay guide;
	
	private final View target;
	private final int offsetX;
	private final int offsetY;
	private final int offsetZ;
	private final String text;

	/**
	 * Only the X offset can be set; the Y and Z offsets are fixed at 0.
	 */
	PositionRunnable(final GuideOverlay guide, View target, int offset, String text) {
		this.guide = guide;
		this.target = target;
		this.offsetX = offset;
		this.offsetY = 0;
		this.offsetZ = 0;
		this.text = text;
	}

	@Override
	public void run() {
		final int[] position = new int[2];
		target.getLocationInWindow(position);
		final int x = position[0];
		final int y = position[1];
		final int width = target.getWidth();
		final int height = target.getHeight();
		guide.postArrow(x, y, width, height, offsetX, offsetY, offsetZ, text);
	}
}
