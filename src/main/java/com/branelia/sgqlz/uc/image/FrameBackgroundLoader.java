/*
 * Image request that sets a loaded drawable as a target view's background, sizes a separate
 * frame's FrameLayout params to the drawable's intrinsic size, then fires the completion callback.
 * The frame carries a timestamp tag under R.id.icon, and a result is dropped once a newer request
 * has retagged the frame.
 */
package com.branelia.sgqlz.uc.image;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branelia.sgqlz.uc.R;

public final class FrameBackgroundLoader extends ImageRequest {
	private long createdAt;
	private ViewGroup frame;
	private View target;
	private Callback callback;

	public FrameBackgroundLoader(String path, ViewGroup frame, View target,
			Callback callback, Callback callback2) {
		createdAt = System.currentTimeMillis();
		this.frame = frame;
		this.target = target;
		this.callback = callback;
		setCallback2(callback2);
		// onDrawableReady unboxes this tag as a Long, so it has to be in place before register is
		// called.
		this.frame.setTag(R.id.icon, createdAt);
		register(path);
	}

	@Override
	public final void onDrawableReady(Drawable d) {
		if (d != null && frame != null
				&& target != null
				&& ((Long) frame.getTag(R.id.icon)).longValue() == createdAt) {
			if (frame.getBackground() != null) {
				// Clears the old drawable's callback so it no longer refers to the frame.
				frame.getBackground().setCallback(null);
			}
			// Only FrameLayout params are resized; any other kind of layout params keeps its size.
			if (frame.getLayoutParams() instanceof FrameLayout.LayoutParams) {
				FrameLayout.LayoutParams fp = (FrameLayout.LayoutParams) frame
						.getLayoutParams();
				fp.width = d.getIntrinsicWidth();
				fp.height = d.getIntrinsicHeight();
			}

			if (target != null) target.setBackgroundDrawable(d);
			if (callback != null) callback.onComplete();
		}
	}

}
