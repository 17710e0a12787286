/*
 * Marquee view that scrolls the text of TimedValue items from the right edge leftward, one item at
 * a time, cycling through the items list. onDraw moves the text 2 scaled pixels per frame and
 * redraws every 100 ms. Once the text has fully left the view, an expired item is removed from the
 * list and from SessionData.mapManager, and showNext picks the next item. Access to the list
 * inside this class is synchronized on the list itself.
 */
package com.branelia.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.TimedValue;

import java.util.LinkedList;

public class ScrollText extends View {
	public static final String TAG = ScrollText.class.getSimpleName();
	private String text = "";
	private int index = 0;
	private float textX = 0;
	private float stopX = 0;
	private Paint paint = new Paint();

	private TimedValue currentItem = null;

	LinkedList items = new LinkedList();

	public ScrollText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScrollText(Context context) {
		super(context);
	}

	public ScrollText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	final void showNext() {
		paint.setColor(0xffadd0d3);
		paint.setTextSize(20 * GameContext.scale);
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		synchronized (items) {
			if (items.size() == 0) {
				textX = 0;
				currentItem = null;
				return;
			}
			// The index is advanced before use, so with 3 items the first item shown is at index
			// 1; the modulo keeps it in range after removals, and with one item it stays 0.
			index++;
			index = index % items.size();
			currentItem = (TimedValue) items.get(index);
		}
		text = currentItem.getText();
		// Stopping at minus the text width lets the text scroll until its right end passes x 0; a
		// 150 pixel wide text stops at -150.
		stopX = -paint.measureText(text);
		// getWidth is 0 before layout, in which case the text starts at the left edge.
		textX = getWidth();
		this.postInvalidate();
	}

	public final void start() {
		this.post(new ScrollTextRefresher(this, (byte) 0));
	}

	public final LinkedList getItems() {
		return items;
	}

	protected void onDraw(Canvas canvas) {
		if (currentItem == null)
			return;
		canvas.drawText(text, textX, paint.getTextSize(), paint);
		textX = textX - (2 * GameContext.scale);
		// No delayed redraw is scheduled on this path; showNext's postInvalidate continues the
		// loop, and an empty list leaves currentItem null so drawing stops.
		if (textX <= stopX) {
			if (currentItem.isExpired()) {
				synchronized (items) {
					items.remove(currentItem);
				}
				SessionData.mapManager.removeMessage(currentItem);
			}
			this.showNext();
		} else {
			this.postInvalidateDelayed(100);
		}
	}
}
