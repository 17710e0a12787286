/*
 * TextView that draws a yellow horizontal line, 4 pixels thick, across the vertical middle of its
 * text.
 */
package com.branelia.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class DiscountView extends TextView {

	private Paint paint = new Paint();
	
	public DiscountView(Context context) {
		super(context);
		initPaint();
	}

	public DiscountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public DiscountView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}
	
	private void initPaint() {
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.YELLOW);
		// The stroke width applies to drawLine even though the style is FILL.
		paint.setStrokeWidth(4);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The text is drawn first, so the line lies on top of it.
		super.onDraw(canvas);
		// Half the view height; for a view 40 pixels tall the line sits at y = 20.
		int mid = (getBottom()-getTop())/2; 
		// The x ends run from 0 to getWidth(), matching the canvas, which is in the view's own
		// coordinates.
		canvas.drawLine(0, mid, this.getWidth(), mid, paint);
	}
}
