/*
 * Estimates a guide label's box by measuring part of a fixed sample string in the label's paint:
 * the width comes from one character more than the text, capped at 12, and the height from one
 * line per started group of 10 characters.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.graphics.Paint;
import android.graphics.Rect;

final class TextMeasure {
	private String text;
	private int width;
	private int height;

	public TextMeasure(final GuideOverlay guide, String text) {
		this.text = text;
		// Without labelView, both sizes stay 0; with it, text must be non-null.
		if (guide.labelView != null) {
			final Paint paint = guide.labelView.getPaint();
			final String example;
			// Example: 5 characters measure a 6-character sample, while 11 or more always measure
			// 12.
			if (this.text.length() <= 10) {
				example = "一二三四五六七八九十一二三四".substring(0, this.text.length() + 1);
			} else {
				example = "一二三四五六七八九十一二三四".substring(0, 12);
			}
			final Rect bounds = new Rect();
			paint.getTextBounds(example, 0, example.length(), bounds);
			width = bounds.width();
			// Example: 25 characters give 2 full groups plus a remainder, so 3 lines; 10
			// characters give 1 line, and 0 to 9 characters also give 1.
			int mod1 = this.text.length() / 10;
			int mod2 = this.text.length() % 10;
			if (mod1 == 0) {
				mod1 = 1;
			} else {
				mod1 += (mod2 == 0 ? 0 : 1);
			}
			height = mod1 * bounds.height();
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
