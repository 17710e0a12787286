/*
 * ImageButton that scales its background to zoomPercent of the view size, centred, while it has
 * focus or is pressed, and restores full bounds otherwise. It keeps its own static percent,
 * separate from PressedZoomButton, starting at 80.
 */
package com.branelia.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

public class PressedZoomButtonEx extends ImageButton implements View.OnFocusChangeListener, View.OnTouchListener {

	/**
	 * Static, so a change applies to every instance of this class.
	 */
	public static int zoomPercent = 80;
	
	public PressedZoomButtonEx(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
		initListeners();
	}
	
	public PressedZoomButtonEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListeners();
	}
	
	private void initListeners(){
		this.setOnFocusChangeListener(this);
		this.setOnTouchListener(this);
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus ) {
		Drawable back = this.getBackground();
        if (back != null) {
            int w = v.getWidth();
            int h = v.getHeight();
            if(hasFocus){
            	// Example with w = 101, h = 60: newW = 80, newH = 48, x = 10, y = 6, right = 50 +
            	// 40 = 90, bottom = 30 + 24 = 54.
            	int newW = w * zoomPercent / 100 ;
            	int newH = h * zoomPercent / 100 ;
            	int x =(w - newW)/2;
            	int y =(h - newH)/2;
            	back.setBounds(x, y, (w/2 + newW/2), (h/2 + newH/2));
            }else{
            	back.setBounds(0, 0, w, h);
            }
            invalidate();
        }
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Drawable back = this.getBackground();
        if (back != null) {
        	int w = v.getWidth();
            int h = v.getHeight();
        	switch(event.getAction()){
        	case MotionEvent.ACTION_DOWN:
        		int newW = w * zoomPercent / 100 ;
        		int newH = h * zoomPercent / 100 ;
        		int x =(w - newW)/2;
        		int y =(h - newH)/2;
            	back.setBounds(x, y, (w/2 + newW/2), (h/2 + newH/2));
            	break;
        	// Moving keeps the current bounds; only other actions restore them.
        	case MotionEvent.ACTION_MOVE:
        		break;
        		default:
        			back.setBounds(0, 0, w, h);
        			break;
        	}
        	invalidate();
        }
        // false leaves the event to the normal click handling.
        return false;
	}
}
