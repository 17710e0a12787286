/*
 * Layout that lets children get a touch until a horizontal drag is detected, then takes the
 * gesture and reports touch-down, click and incremental horizontal moves to its listeners. Both
 * touch methods share the start, last and delta fields.
 */
package com.branelia.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;

import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.core.GameContext;

public class DragLayout extends AbsoluteLayout {

	/**
	 * Truncated to int; with scale 1.5 this is 15 pixels.
	 */
	public static final int CLICK_SLOP = (int) (10.0F * GameContext.scale);
	
	protected float startX;
	protected float startY;
	protected float lastX;
	protected float lastY;
	
	protected float deltaX;
	protected float moveX;
	protected float moveY;
	
	private ClickListener clickListener = null;
	private TouchDownListener touchDownListener = null;
	private MoveListener moveListener = null;
	
	public DragLayout(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
	}
	
	public DragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public DragLayout(Context context) {
		super(context);
	}
	
	/**
	 * Lets children get the touch until the finger moves far enough horizontally; after that the
	 * gesture is taken by this layout. View-local coordinates are used here, as in onTouchEvent.
	 */
	public boolean onInterceptTouchEvent(MotionEvent motion) {

		int action = motion.getAction();
		float x = motion.getX();
		boolean r = false;
		
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			startX = x;
			startY = motion.getY();
			lastX = startX;
			lastY = startY;
			break;
		case MotionEvent.ACTION_MOVE:
			deltaX = (startX - x);
			// deltaX is positive when the finger moves left, so a left drag must pass
			// DRAG_THRESHOLD while a right drag only needs to pass CLICK_SLOP.
			if(deltaX > GameConstants.DRAG_THRESHOLD||deltaX < -CLICK_SLOP) {
				r = true;
			}
			break;
		}    
		return r;
	}
	
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startX = event.getX();
			startY = event.getY();
			lastX = startX;
			lastY = startY;
			if(touchDownListener != null) {
				touchDownListener.onTouchDown(startX, startY);
			}
			
			break;
		case MotionEvent.ACTION_UP:
			// A click needs the release within CLICK_SLOP of the press on both axes.
			if(!isBeyondSlop(startX,event.getX())&&!isBeyondSlop(startY,event.getY())) {
				if(clickListener != null) {
					clickListener.onClick();
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Measured from the last reported point, so small steps build up until one axis passes
			// the slop, and only then is a move sent.
			if(isBeyondSlop(lastX,event.getX())||isBeyondSlop(lastY,event.getY())) {
				moveX = (event.getX() - lastX);
				moveY = (event.getY() - lastY);
				if(moveListener != null) {
					// Only the horizontal distance is passed on; moveY is kept in the field but
					// not reported.
					moveListener.onMove(moveX);
				}
				
				// The anchor moves only after a reported move; e.g. with slop 10, last 100 and
				// finger at 112 sends 12 and sets last to 112.
				lastX = event.getX();
				lastY = event.getY();
			}
			break;

		}
		// Always true, so this layout keeps getting the rest of the gesture once it has it.
		return true;
	}
	
	private boolean isBeyondSlop(float startX,float currentX) {
		// Writes the shared deltaX field as a side effect, so it also changes the value
		// onInterceptTouchEvent left there.
		deltaX = (startX - currentX);
		
		return deltaX > CLICK_SLOP|| deltaX < -CLICK_SLOP;
	}
	
	public void setOnClick(ClickListener lis) {
		this.clickListener = lis;
	}
	
	public void setOnMove(MoveListener lis) {
		this.moveListener = lis;
	}
	
	public void setOnTouchDown(TouchDownListener lis) {
		this.touchDownListener = lis;
	}
	
}
