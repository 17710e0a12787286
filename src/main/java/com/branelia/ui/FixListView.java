/*
 * ListView whose drawing, layout, measuring and touch handling catch any exception thrown by the
 * superclass instead of letting it propagate.
 */
package com.branelia.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class FixListView extends ListView {
	
	public FixListView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
	}
	
	public FixListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public FixListView(Context context) {
		super(context);
	}
	
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean r = false;
		try{
			 // On an exception the child is treated as not needing another redraw, since false is
			 // returned.
			 r = super.drawChild(canvas, child, drawingTime);
		} catch(Exception e){
			
		}
    	
    	return r;
    }
	
	protected void layoutChildren() {
		try {
			super.layoutChildren();
		}catch(Exception e) {
			// Layout errors are logged under the FixListView tag with their stack trace; the other
			// overrides drop them silently.
			Log.e("FixListView", e.getMessage(), e);
		}
	}
	
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}catch(Exception e) {
		}
	}
	
	public boolean onTouchEvent(MotionEvent event) {
		// Starts at true so a failed touch still counts as consumed.
		boolean r = true;
		try {
			r = super.onTouchEvent(event);
		}catch(Exception e) {
		}
		return r;
	}
}
