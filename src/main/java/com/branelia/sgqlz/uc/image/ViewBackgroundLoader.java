/*
 * Loads an image into a view's background, applies a gray filter to the view, and can fit the
 * background to a given size. The timestamp tag under R.id.icon drops results that arrive after a
 * newer request for the same view. The two-argument constructor passes sizes of 0, which skips
 * fitting.
 */
package com.branelia.sgqlz.uc.image;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class ViewBackgroundLoader extends ImageRequest {
	private View view;
	private long createdAt;
	private float width;
	private float height;

	public ViewBackgroundLoader(String path, View view, float width, float height) {
		this.width = width;
		this.height = height;
		createdAt = System.currentTimeMillis();
		this.view = view;
		this.view.setTag(R.id.icon, createdAt);
		register(path);
	}

	public ViewBackgroundLoader(String path, View view) {
		this(path, view, 0, 0);
	}

	@Override
	public final void onDrawableReady(Drawable d) {
		// only apply if the view has not been claimed by a newer request
		if (((Long) view.getTag(R.id.icon)).longValue() == createdAt) {
			if (view.getBackground() != null) {
				// Clears the old background's callback so it no longer refers to the view.
				view.getBackground().setCallback(null);
			}
			view.setBackgroundDrawable(d);
			// The filter runs on every accepted result, before any resize.
			ImageUtil.applyGrayFilter(view);
			if (width > 0 && height > 0) {
				ViewUtil.fitBackgroundSize(view, (int) width, (int) height);
			}
		}
	}

}
