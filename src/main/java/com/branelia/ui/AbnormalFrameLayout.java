/*
 * Wraps FrameLayout drawing so it stops for good once the view has been detached with a recycle
 * listener set. Drawing exceptions from draw, dispatchDraw and onDraw are caught and printed, and
 * dispatchDraw also reports them to GameContext.handleDrawError.
 */
package com.branelia.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.branelia.sgqlz.uc.core.GameContext;

public class AbnormalFrameLayout extends FrameLayout {
	
	private Callback recycleListener;
	private boolean released = false;
	
	public AbnormalFrameLayout(Context context) {
		super(context);
		// Clears the will-not-draw flag so onDraw is called for this container.
		setWillNotDraw(false);
	}
	
	public AbnormalFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}
	
	protected void dispatchDraw(Canvas canvas) {
		try {
			if(!released) {
				super.dispatchDraw(canvas);
			}
		} catch (Exception e) {
			e.printStackTrace();
			GameContext.getInstance().handleDrawError();
		}
	}
	
	public void draw(Canvas canvas) {
		try {
			if(!released) {
				super.draw(canvas);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		try {			
			if(recycleListener != null) {
				// Set before the listener runs, so drawing stays off even if call() throws, and it
				// is never cleared if the view is attached again.
				released = true;
				recycleListener.call();
				// Cleared so a later detach does not run the same listener twice.
				recycleListener = null;			
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void onDraw(Canvas canvas) {
		try {
			if(!released) {
				super.onDraw(canvas);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setRecyleResourceListener(Callback listener) {
		this.recycleListener = listener;
	}
	
	
	
}
