/*
 * Frame animation drawable that reports two events from inside draw: a one-shot FrameCallback near
 * a chosen frame, and an EndCallback when the last frame is drawn. Both checks run before the
 * current frame is painted, so they fire only while the drawable is being drawn. With a
 * ConfigRecord, bitmap frames are painted through a matrix that can mirror, flip, rotate and scale
 * them.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.branelia.sgqlz.uc.model.ConfigRecord;

public final class FrameAnimDrawable extends AnimationDrawable{
	private FrameCallback callback;
	public EndCallback endCallback = null;
	private long frameTime = 0;
	private int triggerFrame = 0;
	/**
	 * Set when the frame callback fires and never reset, so the callback fires at most once per
	 * drawable.
	 */
	private boolean triggered = false;
	private ConfigRecord config = null;
	
	public FrameAnimDrawable() {

	}

	public FrameAnimDrawable(ConfigRecord config) {
		this.config = config;
	}

	public final void setCallback(FrameCallback callback, int frame) {
		this.callback = callback;
		this.triggerFrame = frame;
	}

	public final void setEndCallback(EndCallback endCallback) {
		this.endCallback = endCallback;
	}

	@Override
	public final Drawable getFrame(int index) {
		return super.getFrame(index);
	}

	@Override
	public final boolean setVisible(boolean visible, boolean restart) {
		return super.setVisible(visible, restart);
	}

	@Override
	public final void draw(Canvas canvas) {
		if(callback != null){
			// If there are fewer frames than triggerFrame, this check is skipped and the callback
			// can fire only on the last frame.
			if(getNumberOfFrames() < this.triggerFrame){
			}else{
				// Fires on index triggerFrame - 2, or on triggerFrame - 1 if the earlier one was
				// not drawn. For triggerFrame 5 that is index 3, else 4; triggerFrame 1 never
				// fires here.
				if (!triggered
						&& ((triggerFrame < 2 ? false
								: (getCurrent() == this.getFrame(triggerFrame - 2)))
						|| (getCurrent() == this.getFrame(triggerFrame - 1) && triggerFrame > 1))) {
					triggered = true;
					callback.onFrame();
				}
			}
		}
		if(endCallback!=null && getNumberOfFrames() > 1){
			if(getCurrent() == this.getFrame(getNumberOfFrames()-1)){
				// On the last frame, a callback that has not fired yet is fired now so it is never
				// skipped.
				if(!triggered && callback != null){
					triggered = true;
					callback.onFrame();
				}
				endCallback.onEnd();
				// Cleared after one call, so the end is reported once while the last frame keeps
				// being drawn.
				endCallback = null;
			}
		}
		
		Drawable d = getCurrent();
		if (d == null)return;
		// Without a config the plain frame is drawn.
		if (config == null) {
			d.draw(canvas);
			return;
		}
		d.setFilterBitmap(true);
		if(d instanceof BitmapDrawable){
			Bitmap bitpmap = ((BitmapDrawable)d).getBitmap();
			
			try {
			    if(null == config){
			    	
			    }else{
			        if (bitpmap != null && !bitpmap.isRecycled()) {
			            Matrix m = new Matrix();
			            int width = bitpmap.getWidth();
			            int height = bitpmap.getHeight();
			            // A value of 1 in flagA mirrors the frame horizontally, and a value of 1
			            // in flagB flips it vertically, each about the bitmap's centre.
			            if (config.getFlagA() == 1) {
			                m.postScale(-1, 1, width / 2, height / 2);
			            }
			            if (config.getFlagB() == 1) {
			                m.postScale(1, -1, width / 2, height / 2);
			            }
			            // getOffsetX is read as a rotation in degrees about the centre; zero or
			            // negative values leave the frame unrotated.
			            int rotate = config.getOffsetX();
			            if (rotate > 0) {
			                m.postRotate(rotate, width / 2f, height / 2);
			            }
			            float scaleX = config.getWidth();
			            float scaleY = config.getHeight();
			            // Width and height are percentages, and scaling applies when either
			            // differs from 100. For example, 150 and 50 give x1.5 and x0.5, and 150
			            // and 100 give x1.5 and x1.
			            if (scaleX != 100 || scaleY != 100) {
			                // Scaling comes last and is about the origin, after mirroring and
			                // rotation.
			                m.postScale(scaleX / 100, scaleY / 100);
			            }
			            final Paint paint = new Paint();
			            paint.setFilterBitmap(true);
			            paint.setAntiAlias(true);
			            canvas.drawBitmap(bitpmap, m, paint);
			        }
			    }
			} catch (Exception e) {
			    e.printStackTrace();
			}
		}
	}
	
	@Override
	public final void start(){
		super.start();
	}
	
	@Override
	public final void stop(){
		super.stop();
	}
}
