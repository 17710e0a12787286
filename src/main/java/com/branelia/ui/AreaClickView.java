/*
 * Claims a touch gesture whose ACTION_DOWN lands inside a configured HitArea, and leaves gestures
 * that start elsewhere to View's default handling. On ACTION_UP it checks whether the press stayed
 * within CLICK_SLOP on both axes and lasted no longer than CLICK_TIMEOUT.
 */
package com.branelia.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.HitArea;

/** 
 * 接管触屏事件，不使用系统点击方式。对外提供精确的点击区域映射 
 */  
public class AreaClickView extends View {
    /**
     * Static, so it is computed once from GameContext.scale when the class loads; with scale 1.5
     * the slop is 15.
     */
    private static float CLICK_SLOP = 10.0F * GameContext.scale; // 认为是拖动的临界值
    private Marker areaClickListener;
    private float downX, downY, upX, upY;
    private HitArea hitArea;
    private long downTime, CLICK_TIMEOUT = 1000;
    private boolean pressedInside;
    
    public AreaClickView(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
    }
    
    public AreaClickView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    }
    
    public AreaClickView(Context context) {
    	super(context);
    }
    
    public boolean onTouchEvent(MotionEvent event) {
    	// pressdown时计算hitArea包含，若包含则拦截，否则不拦截，继续给后面的view使用
    	int action = event.getAction();
    	float x = event.getX();
    	float y = event.getY();
    	switch (action) {
    	case MotionEvent.ACTION_DOWN:
			// Reset on every press so the previous gesture's result does not carry over; with no
			// hitArea it stays false.
			pressedInside = false;
    		if (hitArea != null) {
    			// Called with the event's view-local coordinates.
    			pressedInside = hitArea.contains(x, y); 
    		}
    		downX = x;
    		downY = y;
			downTime = System.currentTimeMillis();
			break;
		case MotionEvent.ACTION_UP:
			upX = x;
			upY = y;
			if (pressedInside) {
				// Example with slop 10: down at (100,100) and up at (105,108) is within both
				// limits, while an up at (112,100) is past the slop.
				if ((downX - upX > CLICK_SLOP || upX - downX > CLICK_SLOP)
						|| (downY - upY > CLICK_SLOP || upY - downY > CLICK_SLOP)
						|| (System.currentTimeMillis() - downTime > CLICK_TIMEOUT)) {
					// is moving or long time
				} else if (areaClickListener != null) {
					// the listener is only read here, no callback is dispatched
					Marker listener = areaClickListener;
				}
			}
			break;
		default:
			break;
    	}
    	// pressedInside is decided only on ACTION_DOWN, so every later event of that gesture is
    	// also consumed.
    	if (pressedInside) {
    		return true;
    	}
    	return super.onTouchEvent(event);
    }
    public void setOnAreaClickListener(Marker listener, int left, int top, int right, int bottom) {
    	setOnAreaClickListener(listener, new HitArea(left, top, right, bottom));
    }
    public void setOnAreaClickListener(Marker listener, HitArea hitArea) {
    	this.areaClickListener = listener;
    	this.hitArea = hitArea;
    }
}
