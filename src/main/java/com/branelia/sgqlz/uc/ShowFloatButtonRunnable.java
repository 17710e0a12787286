/*
 * Runnable that ActivityLauncher.showFloatButton posts to the UI thread. It makes the SDK float
 * button visible on the activity.
 */
package com.branelia.sgqlz.uc;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

final class ShowFloatButtonRunnable implements Runnable
{
   private final Activity activity;

   ShowFloatButtonRunnable(final Activity activity) {
      this.activity = activity;
   }

   public final void run() {
      try {
         // The two numbers and the flag are fixed here, so every show uses the same values.
         UCGameSDK.defaultSDK().showFloatButton(this.activity, 100.0, 50.0, true);
      }
      catch (UCCallbackListenerNullException e) {
         e.printStackTrace();
      }
   }
}
