/*
 * Absolute layout that calls a completion callback when its view animation ends.
 */
package com.branelia.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

import com.branelia.sgqlz.uc.image.Callback;

public class AnimLayout extends AbsoluteLayout {
    
    private Callback callBack;
    public boolean enabled = true;
    
    public AnimLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
    
    public AnimLayout(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
		
	}

	protected void onAnimationEnd() {
		// The callback runs after the superclass has finished its own end-of-animation handling.
		super.onAnimationEnd();
        if(callBack != null) {
            callBack.onComplete();
        }
	}
	
	protected void onAnimationStart() {
		super.onAnimationStart();
	}
	
	public void setCallBack(Callback callBack) {
		this.callBack = callBack;
	}
}
