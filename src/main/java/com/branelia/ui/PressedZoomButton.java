/*
 * Button that shrinks its background to zoomPercent of the view size, centred, while it has focus
 * or is pressed, and restores full bounds otherwise. zoomPercent is static, so a change affects
 * every instance. refreshFocus and resetZoom reapply the focus look on demand, resetZoom after
 * setting the percent back to 90.
 */
package com.branelia.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public class PressedZoomButton extends Button implements View.OnFocusChangeListener, View.OnTouchListener {

	/**
	 * Static and shared by all instances.
	 */
	public static int zoomPercent = 90;
	
	public PressedZoomButton(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
		initListeners();
	}
	
	public PressedZoomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListeners();
	}
	
	private void initListeners(){
		this.setOnFocusChangeListener(this);
		this.setOnTouchListener(this);
	}
	
	public final void refreshFocus(boolean hasFocus) {
		onFocusChange(this, hasFocus);
	}

	public final void resetZoom(boolean hasFocus) {
		zoomPercent = 90;
		onFocusChange(this, hasFocus);
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus ) {
		Drawable back = this.getBackground();
        // Before layout the width and height are 0, so all bounds come out as zero.
        if (back != null) {
            int w = v.getWidth();
            int h = v.getHeight();
            if(hasFocus){
            	// Example with w = 100, h = 50: newW = 90, newH = 45, x = 5, y = 2, so the bounds
            	// are 5, 2, 95, 47, giving 90 by 45. Integer division may shift an odd margin by
            	// one pixel.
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
        	// The shrunk bounds stay during a move; invalidate still runs.
        	case MotionEvent.ACTION_MOVE:
        		break;
        		default:
        			// Any other action, such as ACTION_UP or ACTION_CANCEL, restores full bounds.
        			back.setBounds(0, 0, w, h);
        			break;
        	}
        	invalidate();
        }
        // false lets the button's own click handling still see the event.
        return false;
	}
}
