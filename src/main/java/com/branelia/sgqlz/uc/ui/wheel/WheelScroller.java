/*
 * onTouchEvent turns drags into whole-pixel steps and feeds a GestureDetector, whose onFling
 * starts a Scroller. Animated scrolls and flings run as a loop of MSG_SCROLL messages on a
 * Handler, each turning the Scroller's progress into an onScrollBy step. When the loop ends,
 * flingEnded lets the listener snap, and a MSG_FLING_END then reports onScrollStop. lastScrollY
 * restarts at 0 for each animation, lastTouchedY at each touch down, and isScrollingPerformed
 * makes start and stop fire once per scroll.
 */
package com.branelia.sgqlz.uc.ui.wheel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * Turns drags and flings on a wheel into scroll steps for its WheelScrollListener, and runs
 * animated scrolls by a given distance.
 */
final class WheelScroller extends GestureDetector.SimpleOnGestureListener implements Handler.Callback {
    /**
     * At most one of the two messages is pending at a time, since next removes both before
     * sending.
     */
    private static final int MSG_SCROLL = 0;
    private static final int MSG_FLING_END = 1;

    private final WheelScrollListener listener;
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Created with the constructing thread's looper, so the steps run on that thread.
     */
    private final Handler handler;
    private int lastScrollY;
    private float lastTouchedY;
    /**
     * True between onScrollStart and onScrollStop.
     */
    private boolean isScrollingPerformed;

    WheelScroller(Context context, WheelScrollListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, this);
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context, new DecelerateInterpolator());
        handler = new Handler(this);
    }

    /**
     * Scrolls by the distance in pixels over the given milliseconds.
     */
    void scroll(int distance, int time) {
        // Any running animation stops first, and lastScrollY restarts at 0 because the Scroller
        // starts from y 0.
        scroller.forceFinished(true);
        lastScrollY = 0;
        // Steps carry the opposite sign of the Scroller's travel, so scroll(30, t) gives
        // onScrollBy steps summing to -30.
        scroller.startScroll(0, 0, 0, distance, time);
        next(MSG_SCROLL);
        // The first step is only posted, so onScrollStart still comes before it.
        startScrolling();
    }

    void stopScrolling() {
        // A pending step then finds the Scroller finished and goes through flingEnded. The
        // listener still gets onScrollFling and, unless it starts a new scroll, onScrollStop.
        scroller.forceFinished(true);
    }

    boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchedY = event.getY();
                // A new touch stops any animation and drops pending steps, so the finger takes
                // over at once.
                scroller.forceFinished(true);
                handler.removeMessages(MSG_SCROLL);
                handler.removeMessages(MSG_FLING_END);
                break;
            case MotionEvent.ACTION_MOVE:
                // Whole pixels only: a 0.6 px move gives 0 and leaves lastTouchedY as it was, so a
                // further 0.6 px gives 1.
                int distance = (int) (event.getY() - lastTouchedY);
                if (distance != 0) {
                    startScrolling();
                    listener.onScrollBy(distance);
                    lastTouchedY = event.getY();
                }
                break;
        }
        // An ACTION_UP that the detector does not take as a fling ends the drag here.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            flingEnded();
        }
        // Always true, so the wheel keeps the whole gesture.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        lastScrollY = 0;
        // The velocity is negated because the steps invert sign again, so a downward fling gives
        // positive steps, like a downward drag. The range is unbounded.
        scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
        next(MSG_SCROLL);
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_SCROLL) {
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // Last 10 and now 25 give a delta of -15.
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                listener.onScrollBy(delta);
            }
            // Close to the end the remaining steps are too small to see, so the scroll is cut
            // short there.
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                // Both values are ints, so the test passes once currY equals finalY; finishing
                // then stops the loop without waiting out the remaining time.
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                // Each step posts the next one at once, so steps follow as fast as the queue runs.
                handler.sendEmptyMessage(MSG_SCROLL);
            } else {
                flingEnded();
            }
        } else {
            // MSG_FLING_END marks the end of all scrolling.
            finishScrolling();
        }
        return true;
    }

    private void flingEnded() {
        listener.onScrollFling();
        // The listener may start a scroll that snaps the wheel onto an item; the end comes after
        // it.
        if (scroller.isFinished()) {
            // If the listener started a new scroll, the Scroller is busy and this end is skipped;
            // that scroll's own end calls flingEnded again.
            next(MSG_FLING_END);
        }
    }

    private void next(int message) {
        handler.removeMessages(MSG_SCROLL);
        handler.removeMessages(MSG_FLING_END);
        handler.sendEmptyMessage(message);
    }

    private void startScrolling() {
        // Guards so onScrollStart fires once per scroll, however many drags or animations join in.
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            listener.onScrollStart();
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            listener.onScrollStop();
            isScrollingPerformed = false;
        }
    }
}
