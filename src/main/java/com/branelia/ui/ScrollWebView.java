/*
 * WebView for scrolling notices placed inside a scrollable parent. For each move it decides
 * whether the parent may intercept touches: it keeps the gesture while the page can scroll in the
 * drag direction and releases it at the top or bottom edge. onInterceptTouchEvent returns the same
 * flag, so while it is set the WebView takes touches itself.
 */
package com.branelia.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 滑动公告
 */
public class ScrollWebView extends WebView {

	public ScrollWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScrollWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollWebView(Context context) {
		super(context);
	}

	private boolean intercepting = true;

	/** 是否滚动到底部了 */
	private boolean isAtBottom() {
		// getScrollY:当前的上边距离真实内容上边的像素,所以不要......
		float i = getContentHeight() * getScale()
				- (getHeight() + getScrollY());
		// 不要使用等于
		if (i < 1) {
			// Content height times scale minus the visible bottom; a gap under 1 pixel counts as
			// the bottom, which allows for fractional scaling.
			return true;
		} else {
			return false;
		}
	}

	private boolean isAtTop() {
		return getScrollY() == 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return intercepting;
	}

	PointF lastTouch = new PointF();
	PointF touchDown = new PointF();

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			intercepting = true;
			touchDown.x = event.getX();
			touchDown.y = event.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			// The y of the last pointer is used, compared with the down position, not with the
			// previous move.
			float currentTouch = event.getY(event.getPointerCount() - 1);

			// At the bottom, the parent gets the gesture unless the finger has moved down, which
			// scrolls the page back up. The top checks run last, so a page too short to scroll,
			// being at both edges, follows the top rule.
			if (isAtBottom())
				intercepting = false;
			if (isAtBottom() && touchDown.y - currentTouch < 0)
				intercepting = true;
			if (isAtTop())
				intercepting = false;
			if (isAtTop() && touchDown.y - currentTouch > 0)
				intercepting = true;
			getParent().requestDisallowInterceptTouchEvent(intercepting);
			break;
		case MotionEvent.ACTION_UP:
			intercepting = false;
			break;
		}
		// The WebView's own handling runs for every event, whatever the parent decision.
		return super.onTouchEvent(event);
	}

}
