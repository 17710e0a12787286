/*
 * GridView that measures its height with a bound large enough to lay out every row, so it never
 * scrolls by itself.
 */
package com.branelia.sgqlz.uc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class GridViewNotscroll extends GridView {
    public GridViewNotscroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewNotscroll(Context context) {
        super(context);
    }

    public GridViewNotscroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Measure with the largest possible height so the grid shows all rows instead of scrolling
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 536870911 is Integer.MAX_VALUE >> 2, which fits in MeasureSpec's size bits. The parent's
        // height spec is ignored, so any scrolling must come from an enclosing container.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
    }
}
