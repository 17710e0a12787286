/*
 * ImageView that, with mirror on, draws a background drawable passed to it as a horizontally
 * flipped bitmap, optionally scaled, in place of its normal content; otherwise it behaves as a
 * plain ImageView. setMirror must be called before setBackgroundDrawable, since the override
 * decides at assignment time whether to capture the drawable or pass it on.
 */
package com.branelia.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaleImageView extends ImageView{
	
	private Drawable drawable;
	private float scale = 1;
	private boolean mirror = false;
	
	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScaleImageView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			if (drawable != null && drawable instanceof BitmapDrawable && mirror){
				((BitmapDrawable)drawable).setFilterBitmap(true);
				Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
				if (bitmap != null && !bitmap.isRecycled()) {
					Matrix matrix = new Matrix();
					int width = bitmap.getWidth();
					int height= bitmap.getHeight();
					// The flip is about the bitmap's centre, for example x maps to 100 - x for a
					// width of 100; the scale that follows is about the origin.
					matrix.postScale(-1f, 1f, width/2, height/2);
					if (scale != 1f){
						matrix.postScale(scale, scale);
					}
					Paint p = new Paint();
					p.setFilterBitmap(true);
					p.setAntiAlias(true);
					canvas.drawBitmap(bitmap, matrix, p);
					// Returning skips super.onDraw, so an image set through the ImageView setters
					// is not drawn while mirroring succeeds.
					return;
				}
			} 
			super.onDraw(canvas);
		} catch (Exception e) {
			// Drawing errors are printed and swallowed, so a failed frame leaves the view blank
			// instead of crashing.
			e.printStackTrace();
		}
	}

	@Override
	public void setBackgroundDrawable(Drawable d) {
		if (d != null && mirror){
			drawable = d;
		} else {
			// With mirror off or a null drawable, the drawable becomes an ordinary background and
			// is not stored for mirroring.
			super.setBackgroundDrawable(d);
		}
	}

	public void setMirror(boolean mirror) {
		this.mirror = mirror;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}
}
