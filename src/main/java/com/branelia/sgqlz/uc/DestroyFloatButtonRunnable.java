/*
 * Runnable that ActivityLauncher.destroyFloatButton posts to the UI thread. It removes the SDK
 * float button from the given activity.
 */
package com.branelia.sgqlz.uc;

import android.app.Activity;

import cn.uc.gamesdk.UCGameSDK;

final class DestroyFloatButtonRunnable implements Runnable
{
   private final Activity activity;

   DestroyFloatButtonRunnable(final Activity activity) {
      this.activity = activity;
   }

   public final void run() {
      UCGameSDK.defaultSDK().destoryFloatButton(this.activity);
   }
}
