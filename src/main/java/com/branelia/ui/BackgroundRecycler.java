/*
 * Keeps a list of views whose backgrounds should later be freed, and on recycleAll detaches each
 * background and recycles its bitmap memory. A plain bitmap background is recycled directly, and
 * an animation is stopped and then recycled frame by frame. The list is created lazily and dropped
 * after recycling, so tracking can start again afterwards.
 */
package com.branelia.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.LinkedList;

public final class BackgroundRecycler {
	private LinkedList views;
	/**
	 * Null or already recycled bitmaps are skipped, so a bitmap shared by several backgrounds is
	 * recycled only once.
	 */
	private static void recycleBitmap(BitmapDrawable drawable) {
		Bitmap bitmap = drawable.getBitmap();
		if (bitmap != null && !bitmap.isRecycled())
			bitmap.recycle();
	}

	public final void recycleAll() {
		if (views == null) {
			return;
		}
		// Views without a background are skipped, so every tracked view is visited and the list
		// is cleared.
		for (View view : (LinkedList<View>) views) {
			Drawable background = view.getBackground();
			if (background == null)
				continue;
			// The background is detached before recycling so the view never draws a recycled
			// bitmap.
			view.setBackgroundDrawable(null);
			if (background instanceof BitmapDrawable) {
				recycleBitmap((BitmapDrawable) background);
			} else if (background instanceof AnimationDrawable) {
				((AnimationDrawable) background).stop();
				int frameCount = ((AnimationDrawable) background)
						.getNumberOfFrames();
				for (int i = 0; i < frameCount; ++i) {
					Drawable frame = ((AnimationDrawable) background)
							.getFrame(i);
					if (frame instanceof BitmapDrawable) {
						recycleBitmap((BitmapDrawable) frame);
					}
				}
			}
		}
		views.clear();
		views = null;
	}

	public final void track(final View view) {
		if (views == null) {
			views = new LinkedList();
		}
		views.add(view);
	}

	/**
	 * A view tracked twice appears twice in the list, which recycleAll tolerates because the
	 * second visit finds no background.
	 */
	public final void setTrackedBackground(final View view, Drawable bg) {
		view.setBackgroundDrawable(bg);
		this.track(view);
	}
}
