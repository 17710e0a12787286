/*
 * Loads an image by path through ImageRequest and sets it as a View's background. A timestamp
 * stored under R.id.icon drops results for a view that a newer loader has claimed.
 */
package com.branelia.sgqlz.uc.image;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.branelia.sgqlz.uc.R;

public final class CachedIconLoader extends ImageRequest {

	private View view;
	private long tagTime = System.currentTimeMillis();
	private Callback listener;

	public CachedIconLoader(String path, View v) {
		view = v;
		// The tag is set before register, so onDrawableReady always finds a Long to compare.
		view.setTag(R.id.icon, Long.valueOf(tagTime));
		register(path);
	}

	public CachedIconLoader(String path, String defaultPath, View v) {
		this.placeholder = defaultPath;
		this.view = v;
		view.setTag(R.id.icon, Long.valueOf(tagTime));
		register(path);
	}

	// Ignores results for views that are gone or have been reused
	@Override
	public final void onDrawableReady(Drawable drawable) {
		if (view != null && drawable != null
				&& ((Long) view.getTag(R.id.icon)).longValue() == tagTime) {
			if (view != null) {
				if (view.getBackground() != null) {
					// Detaches the old background's callback before replacing it.
					view.getBackground().setCallback(null);
				}
				view.setBackgroundDrawable(drawable);
			}
			if (listener != null) {
				listener.onComplete();
			}
		}
	}
}
