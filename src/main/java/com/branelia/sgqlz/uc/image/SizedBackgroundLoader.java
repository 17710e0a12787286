/*
 * Loads an image into a view's background and then fits the background to the given width and
 * height; the second constructor also sets a placeholder image name. The timestamp tag under
 * R.id.icon means only the latest request for a view applies its result.
 */
package com.branelia.sgqlz.uc.image;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class SizedBackgroundLoader extends ImageRequest {
	private View view;
	private long createdAt;
	private float width = -1;
	private float height = -1;
	private float scale = -1;

	public SizedBackgroundLoader(String path, View view, float width, float height) {
		createdAt = System.currentTimeMillis();
		this.view = view;
		// onDrawableReady unboxes this tag, so it is set before register.
		this.view.setTag(R.id.icon, createdAt);
		this.width = width;
		this.height = height;
		register(path);
	}

	@Override
	public final void onDrawableReady(Drawable d) {
		if (((Long) view.getTag(R.id.icon)).longValue() == createdAt) {
			if (view.getBackground() != null) {
				// Clears the old background's callback so it no longer refers to the view.
				view.getBackground().setCallback(null);
			}
			this.view.setBackgroundDrawable(d);
			if (scale > 0){
				int w = d.getIntrinsicWidth();
				int h = d.getIntrinsicHeight();
				ViewUtil.fitBackgroundSize(view, (int) (w * scale), (int) (h * scale));
			}else if (width > 0 && height > 0) {
				ViewUtil.fitBackgroundSize(view, (int) width, (int) height);
			}
		}
	}

	public SizedBackgroundLoader(String path, String placeHolder, View view,
			float width, float height) {
		createdAt = System.currentTimeMillis();
		this.placeholder = placeHolder;
		this.view = view;
		this.view.setTag(R.id.icon, createdAt);
		this.width = width;
		this.height = height;
		register(path);
	}

}
