/*
 * Result listener passed to the SDK's exit call. On one status code it removes the float button
 * and then tells the game's callback that the exit is done.
 */
package com.branelia.sgqlz.uc;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListener;

import com.branelia.sgqlz.uc.image.Callback;

final class LogoutCallback implements UCCallbackListener
{
   private final Activity activity;
   private final Callback exitListener;

   LogoutCallback(final Activity activity, final Callback exitListener) {
      this.activity = activity;
      this.exitListener = exitListener;
   }

   public final void callback(final int statusCode, final Object data) {
      // Since -702 is never -703, this reduces to statusCode == -702. A -703 or any other code
      // does nothing.
      if (-703 != statusCode && -702 == statusCode) {
         // This only posts the removal to the UI thread, so onComplete may run before the button
         // is gone.
         ActivityLauncher.destroyFloatButton(this.activity);
         if (this.exitListener != null) {
            this.exitListener.onComplete();
         }
      }
   }
}
