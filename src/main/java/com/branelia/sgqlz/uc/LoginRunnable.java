/*
 * Runnable that ActivityLauncher.login posts to the UI thread. It starts the SDK login with the
 * caller's listener.
 */
package com.branelia.sgqlz.uc;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

final class LoginRunnable implements Runnable
{
   private final Activity activity;
   private final UCCallbackListener listener;

   LoginRunnable(final Activity activity, final UCCallbackListener listener) {
      this.activity = activity;
      this.listener = listener;
   }

   @Override
   public final void run() {
      try {
         UCGameSDK.defaultSDK().login(this.activity, this.listener);
      }
      catch (UCCallbackListenerNullException e) {
         // A null listener makes the SDK throw. That exception is only printed, so no login starts
         // and the caller is not told.
         e.printStackTrace();
      }
   }
}
