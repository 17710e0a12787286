/*
 * Listener for UC SDK exit notifications that logs each code and message, then acts on four codes:
 * -10 initializes the SDK again with this listener as the second argument, -11 opens login, 0
 * destroys the float button before opening login, and -2 logs out. Every handled code first clears
 * GameConfig.debugMode; other codes are only logged.
 */
package com.branelia.sgqlz.uc.activity;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

import com.branelia.sgqlz.uc.ActivityLauncher;
import com.branelia.sgqlz.uc.GameConfig;

/**
 * 游戏退出后，接收目的的回调函数
 */
final class ExitListener implements UCCallbackListener {
    final MainActivity activity;

    ExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callback(int code, Object msg) {
        // msg is cast to String, so a non-String message throws ClassCastException before any code
        // is handled.
        Log.e("UCGameSDK", "游戏接收到用户退出通知。" + ((String) msg) + code);
        if (code == -10) {
            GameConfig.debugMode = false;
            ActivityLauncher.init(activity, this, activity.exitCallback);
        }
        if (code == -11) {
            GameConfig.debugMode = false;
            ActivityLauncher.login(activity, activity.loginCallback);
        }
        if (code == 0) {
            GameConfig.debugMode = false;
            // 用户退出游戏，可销毁悬浮按钮并且返回游戏的登录界面。
            ActivityLauncher.destroyFloatButton(activity);
            ActivityLauncher.login(activity, activity.loginCallback);
        }
        if (code == -2) {
            GameConfig.debugMode = false;
            ActivityLauncher.logout2();
        }
    }
}
