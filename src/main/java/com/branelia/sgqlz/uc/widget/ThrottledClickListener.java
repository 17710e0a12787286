/*
 * Click listener that forwards a click to onThrottledClick only when more than getIntervalMillis
 * has passed since the last forwarded click.
 */
package com.branelia.sgqlz.uc.widget;

import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
   private long lastClickTime;

   public ThrottledClickListener() {
      this.lastClickTime = 0;
   }

   protected int getIntervalMillis() {
      return 1500;
   }

   public abstract void onThrottledClick(View view);

   // Ignore clicks that arrive within the interval of the last accepted one
   @Override
   public void onClick(View v) {
      long now = System.currentTimeMillis();
      // The comparison is strictly greater: with 1500 ms, a click at t + 1500 is dropped and one
      // at t + 1501 passes. Dropped clicks do not reset the timer.
      if(now - this.lastClickTime > (long)this.getIntervalMillis()) {
         this.lastClickTime = now;
         this.onThrottledClick(v);
      }
   }
}
