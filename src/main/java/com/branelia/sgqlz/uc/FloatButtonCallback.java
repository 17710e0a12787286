/*
 * Listener for the float-button creation started by CreateFloatButtonRunnable. It only writes the
 * SDK's status code and data to the debug log.
 */
package com.branelia.sgqlz.uc;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

final class FloatButtonCallback implements UCCallbackListener
{
   final CreateFloatButtonRunnable owner;

   FloatButtonCallback(final CreateFloatButtonRunnable owner) {
      this.owner = owner;
   }

   public final void callback(final int statusCode, final Object data) {
      // The cast throws ClassCastException if the SDK passes data that is not a String; a null
      // value is logged as "null".
      Log.d("SelectServerActivity`floatButton Callback", "statusCode == " + statusCode + "  data == " + (String)data);
   }
}
