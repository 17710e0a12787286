/*
 * Listener for the UC SDK init result that logs the message, code and GameConfig.apiKey, and calls
 * MainActivity.access$100 only when the code is 0.
 */
package com.branelia.sgqlz.uc.activity;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

import com.branelia.sgqlz.uc.GameConfig;

/**
 * init callback
 */
final class SdkInitListener implements UCCallbackListener {

    final MainActivity activity;

    SdkInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callback(int code, Object msg) {

        // A non-String msg makes this cast throw ClassCastException before the switch.
        Log.e("UCGameSDK", "UCGameSDK初始化接口返回数据 msg:" + ((String) msg)
                + ",code:" + code + ",debug:" + GameConfig.apiKey + "\n");

        switch (code) {
            case 0:
                MainActivity.access$100(activity);
                break;
            default:
                break;
        }
    }

}
