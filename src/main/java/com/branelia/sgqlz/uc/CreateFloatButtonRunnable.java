/*
 * Runnable that ActivityLauncher.createFloatButton posts to the UI thread. It asks the SDK for its
 * float button and logs the SDK's reply through FloatButtonCallback.
 */
package com.branelia.sgqlz.uc;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

final class CreateFloatButtonRunnable implements Runnable
{
   private final Activity activity;

   CreateFloatButtonRunnable(final Activity activity) {
      this.activity = activity;
   }

   public final void run() {
      try {
         UCGameSDK.defaultSDK().createFloatButton(this.activity, new FloatButtonCallback(this));
      }
      catch (UCCallbackListenerNullException e) {
         // Both creation exceptions are only printed, so a failed creation is silent to the
         // caller.
         e.printStackTrace();
      }
      catch (UCFloatButtonCreateException e) {
         e.printStackTrace();
      }
   }
}
