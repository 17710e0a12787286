/*
 * Shows a turning list of adapter views. buildItems asks the adapter for five views centred on
 * currentItem, reusing the children already in the private LinearLayout, and measures them to
 * learn itemHeight. onDraw shifts that layout so the current item sits in the middle, moved by
 * scrollingOffset. Touches go to the WheelScroller, which was built with a WheelTouchHandler on
 * this wheel. scrollingOffset, isScrollingPerformed, scroller and the static doScroll are
 * package-visible and are the state shared with that scroller side. Without an adapter, touches
 * are swallowed and nothing is drawn.
 */
package com.branelia.sgqlz.uc.ui.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical wheel of items from a WheelViewAdapter. It shows the current item in the middle
 * with its neighbours above and below, turns round (the last item is followed by the first) and
 * is turned by dragging, by flinging or by scroll(); it always comes to rest on an item.
 */
public class WheelView extends View {
    /**
     * Height in rows when the parent does not fix it, and the divisor of the fallback item height.
     * buildItems also derives its span from it: VISIBLE_ITEMS/2+1 = 2 items on each side, 5 in
     * all.
     */
    private static final int VISIBLE_ITEMS = 3;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    /**
     * Measured height of the first built item. It is 0 until buildItems has measured a non-empty
     * adapter; until then getItemHeight falls back to a third of the view height.
     */
    private int itemHeight;
    private final LinearLayout itemsLayout;
    private final WheelDataObserver dataObserver = new WheelDataObserver(this);

    /** Pixels the items are shifted from the rest position of the current item. */
    int scrollingOffset;
    boolean isScrollingPerformed;
    final WheelScroller scroller;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new WheelScroller(context, new WheelTouchHandler(this));
    }

    public final void setViewAdapter(WheelViewAdapter adapter) {
        // The shared observer is detached from the old adapter, so that adapter's data changes
        // stop reaching this wheel.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // The children came from the previous adapter, so they are dropped rather than offered to
        // the new one for reuse.
        invalidateItems(true);
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    /**
     * Puts the wheel to rest on the item; a turning wheel stops there.
     */
    public final void setCurrentItem(int index) {
        // The scroller is stopped even when there are no items; in that case currentItem keeps its
        // old value.
        scroller.stopScrolling();
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Any index wraps into 0..count-1, negative ones too: with 5 items, -1 gives (-1 % 5 + 5)
        // % 5 = 4 and 7 gives 2.
        currentItem = (index % count + count) % count;
        scrollingOffset = 0;
        // Cached views are kept, and buildItems offers them to the adapter for the new indices.
        invalidateItems(false);
    }

    /**
     * Turns the wheel by the given number of items over the given milliseconds.
     */
    public final void scroll(int itemsToScroll, int time) {
        // The distance is counted from the rest position of the current item. With itemHeight 40,
        // an offset of 10 and 2 items, the scroller is asked for 80 - 10 = 70 pixels.
        scroller.scroll(itemsToScroll * getItemHeight() - scrollingOffset, time);
    }

    /**
     * Rebuilds the item views; with clearCaches the built views are dropped first.
     */
    final void invalidateItems(boolean clearCaches) {
        if (clearCaches) {
            itemsLayout.removeAllViews();
        }
        requestLayout();
        invalidate();
    }

    /**
     * Moves the wheel by delta pixels. Each whole item height passed makes the previous (delta
     * down) or next (delta up) item current; the rest stays as the offset.
     */
    static void doScroll(WheelView wheel, int delta) {
        wheel.scrollingOffset += delta;
        int height = wheel.getItemHeight();
        // Integer division truncates toward zero, so the leftover offset stays strictly between
        // -height and height. With height 40 and offset 15, a delta of 70 gives 85, so count is 2,
        // the offset becomes 5 and the wheel goes back 2 items. From 0, a delta of -50 gives count
        // -1, an offset of -10 and the next item.
        int count = wheel.scrollingOffset / height;
        if (count != 0) {
            wheel.scrollingOffset -= count * height;
            int items = wheel.getItemsCount();
            // With no items the offset is still trimmed, but currentItem is left alone. The double
            // modulo wraps past either end.
            if (items > 0) {
                wheel.currentItem = ((wheel.currentItem - count) % items + items) % items;
            }
        }
        // Only a redraw is requested, because onDraw rebuilds the items for the new currentItem.
        wheel.invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getCount();
    }

    private int getItemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        // A third of the view height, and at least 1, so doScroll never divides by zero while the
        // view has no height yet.
        int height = getHeight() / VISIBLE_ITEMS;
        return height > 0 ? height : 1;
    }

    /**
     * Fills the items layout with the current item and two neighbours on each side, reusing the
     * views already built.
     */
    private void buildItems(int width) {
        int count = getItemsCount();
        if (count == 0) {
            itemsLayout.removeAllViews();
            return;
        }
        // half is 2, so the loop builds indices currentItem-2 to currentItem+2, wrapped. With 4
        // items and currentItem 0 these are 2, 3, 0, 1, 2, and an index can appear twice with its
        // own view each time.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = 0; i < half * 2 + 1; i++) {
            int index = ((currentItem - half + i) % count + count) % count;
            // The child already in slot i is offered for reuse. A different view returned by the
            // adapter replaces it in the same slot, so child 2 stays the current item.
            View old = i < itemsLayout.getChildCount() ? itemsLayout.getChildAt(i) : null;
            View item = viewAdapter.getItemView(index, old);
            if (item != old) {
                if (old != null) {
                    itemsLayout.removeViewAt(i);
                }
                itemsLayout.addView(item, i);
            }
        }
        // The width is fixed to the wheel's width and the height is left unspecified, so the five
        // items stack at their natural heights.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Only the first child's height is read; onDraw and doScroll assume every item is this
        // tall.
        itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
        // The layout is placed at the origin; onDraw positions it with a canvas translation.
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Items are built during measuring so that itemHeight is known before the wheel's own
        // height is chosen.
        buildItems(width);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // An exact height from the parent is kept. Otherwise the wheel is three items tall, e.g. 3
        // × 40 = 120. Until an item has been measured, the parent's size is used.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && itemHeight > 0) {
            height = itemHeight * VISIBLE_ITEMS;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The items are rebuilt on every draw because doScroll changes currentItem and only
        // invalidates.
        buildItems(getWidth());
        if (itemsLayout.getChildCount() == 0) {
            return;
        }
        // Child 2 is the current item; it sits in the middle of the wheel when the offset is 0.
        int top = (getHeight() - itemHeight) / 2 - 2 * itemHeight + scrollingOffset;
        // With height 120 and itemHeight 40, top is 40 - 80 = -40 at rest. Children 1 to 3 then
        // fill the view, and children 0 and 4 lie just outside it, ready to come in as the offset
        // changes.
        canvas.save();
        // The clip stops the items above and below from drawing outside the wheel.
        canvas.clipRect(0, 0, getWidth(), getHeight());
        canvas.translate(0, top);
        itemsLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed, not passed on, while the wheel is disabled or has no adapter.
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        return scroller.onTouchEvent(event);
    }
}
