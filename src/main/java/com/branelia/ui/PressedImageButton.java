/*
 * ImageButton that tints its image with ImageUtil.warmFilter while it has focus or is being
 * pressed, and removes the tint otherwise. Only images that are BitmapDrawable instances are
 * tinted. The button registers itself as its own focus and touch listener, and returns false from
 * onTouch so normal click handling still runs.
 */
package com.branelia.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.branelia.sgqlz.uc.util.ImageUtil;

public class PressedImageButton extends ImageButton implements View.OnFocusChangeListener, View.OnTouchListener {

	public PressedImageButton(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
		initListeners();
	}
	
	public PressedImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListeners();
	}
	
	private void initListeners(){
		this.setOnFocusChangeListener(this);
		this.setOnTouchListener(this);
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus ) {
		Drawable back = this.getDrawable();
        // Other drawable types are left untouched in both focus and touch handling.
        if (back != null && back instanceof BitmapDrawable) {

            if(hasFocus){
            	back.setColorFilter(ImageUtil.warmFilter);
            }else{
            	back.clearColorFilter();
            	invalidate();
            }
        }
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Drawable back = this.getDrawable();
        if (back != null && back instanceof BitmapDrawable) {
        	switch(event.getAction()){
        	case MotionEvent.ACTION_DOWN:
        		back.setColorFilter(ImageUtil.warmFilter);
            	break;
        	// The tint set on ACTION_DOWN is kept while the finger moves.
        	case MotionEvent.ACTION_MOVE:
        		break;
        	default:
        		// Any other action, such as ACTION_UP or ACTION_CANCEL, clears the tint.
        		back.clearColorFilter();
            	invalidate();
            	break;
        	}
        }
        return false;
	}

}
