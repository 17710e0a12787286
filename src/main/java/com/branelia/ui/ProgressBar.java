/*
 * ImageView that draws a horizontal bar: its background first, then an optional secondary bitmap
 * resource, then its own drawable. Each bitmap is cut from the left to progress/max of its width
 * and centred horizontally. The set methods only store values and invalidate, and onDraw does the
 * clamping.
 */
package com.branelia.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.branelia.sgqlz.uc.core.GameContext;

public class ProgressBar extends ImageView {
	private int progress = 0;
	private int secondaryProgress = 0;
	private int max = 100;
	private Rect progressSrc = new Rect();
	private Rect progressDst = new Rect();
	private Rect secondarySrc = new Rect();
	private Rect secondaryDst = new Rect();
	private int progressOffset = 0;
	private int secondaryOffset = 0;
	private int secondaryResId = -1;

	public ProgressBar(Context context) {
		super(context);
	}

	public ProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Clamping writes back into the fields, so an out-of-range value passed to set is
		// corrected on the first draw; a negative max falls back to 100.
		if (progress < 0)
			progress = 0;
		if (progress > max)
			progress = max;
		if (max < 0)
			max = 100;
		// Nothing is drawn, not even the background, without a background, with zero width or
		// height, or with max 0, which also keeps the divisions below away from zero.
		if (this.getBackground() != null && getWidth() != 0 && getHeight() != 0
				&& max != 0) {
			this.getBackground().draw(canvas);

			// The secondary resource is loaded on every draw; the default id of -1 disables this
			// layer.
			if (secondaryResId > 0) {
				BitmapDrawable secondaryDrawable = (BitmapDrawable) GameContext
						.getInstance().loadDrawableRes(secondaryResId);
				if (secondaryDrawable != null) {
					secondaryOffset = (getWidth() - secondaryDrawable
							.getIntrinsicWidth()) / 2;
					secondarySrc.set(0, 0, secondaryDrawable.getBitmap()
							.getWidth()
							* secondaryProgress / max, secondaryDrawable
							.getBitmap().getHeight());
					secondaryDst.set(secondaryOffset, 0, secondaryDrawable
							.getIntrinsicWidth()
							* secondaryProgress / max + secondaryOffset,
							secondaryDrawable.getIntrinsicHeight());
					canvas.drawBitmap(secondaryDrawable.getBitmap(),
							secondarySrc, secondaryDst, null);
				}
			}

			// The cast requires a BitmapDrawable to be set as this view's image.
			BitmapDrawable progressDrawable = (BitmapDrawable) this
					.getDrawable();
			// Example: view width 300, drawable width 200 gives offset 50; progress 30 of 100
			// takes the left 60 pixels and draws them from x 50 to 110. Multiplying before
			// dividing keeps integer precision.
			progressOffset = (getWidth() - progressDrawable.getIntrinsicWidth()) / 2;
			progressSrc.set(0, 0, progressDrawable.getBitmap().getWidth()
					* progress / max, progressDrawable.getBitmap().getHeight());
			progressDst.set(progressOffset, 0, progressDrawable
					.getIntrinsicWidth()
					* progress / max + progressOffset, progressDrawable
					.getIntrinsicHeight());
			canvas.drawBitmap(progressDrawable.getBitmap(), progressSrc,
					progressDst, null);
		}
	}

	public void set(int progress) {
		this.progress = progress;
		this.invalidate();
	}

	public void set(int progress, int max) {
		this.progress = progress;
		this.max = max;
		this.invalidate();
	}
	
	/**
	 * The secondary values are stored first so the invalidate inside set(progress, max) redraws
	 * with them.
	 */
	public void set(int progress, int max, int secondaryProgress, int secondaryResid) {
		this.secondaryProgress = secondaryProgress;
		this.secondaryResId = secondaryResid;
		set(progress, max);
	}
	
	public void setTotal(int max){
		this.max = max;
		this.invalidate();
	}
}
