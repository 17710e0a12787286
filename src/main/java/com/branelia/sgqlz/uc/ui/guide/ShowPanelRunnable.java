/*
 * Stores the arrow's target rectangle, offsets and text so that GuideOverlay.showArrow can be
 * called with them when the runnable runs.
 */
package com.branelia.sgqlz.uc.ui.guide;

final class ShowPanelRunnable implements Runnable {
	final GuideOverlay guide;

	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final int offsetX;
	private final int offsetY;
	private final int offsetZ;
	private final String text;

	/**
	 * Every value goes into a final field, so the call uses the arguments exactly as they were at
	 * construction.
	 */
	ShowPanelRunnable(GuideOverlay guide, int x, int y, int width, int height,
			int offsetX, int offsetY, int offsetZ, String text) {
		this.guide = guide;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
		this.text = text;
	}

	@Override
	public void run() {
		GuideOverlay.showArrow(guide, x, y, width, height, offsetX, offsetY, offsetZ, text);
	}

}
