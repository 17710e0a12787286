/*
 * Listener for the UC SDK login result: on code 0 it stores the SDK session id in GameContext.sid
 * and starts a LoginTask to verify it with the game server; any other code clears
 * GameConfig.debugMode, and -10 also initializes the SDK again.
 */
package com.branelia.sgqlz.uc.activity;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.branelia.sgqlz.uc.ActivityLauncher;
import com.branelia.sgqlz.uc.GameConfig;
import com.branelia.sgqlz.uc.core.GameContext;

/**
 * 登录后的回调函数
 */
final class LoginListener implements UCCallbackListener {
    final MainActivity activity;

    LoginListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callback(int code, Object msg) {
        Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code="+code+",msg="+((String) msg));

        if (code == 0) {
            // 登录状态

            String session = UCGameSDK.defaultSDK().getSid();// 用于游戏登陆
            GameContext.sid = session;

            new LoginTask(activity, session).start2();

        } else {
            GameConfig.debugMode = false;
        }

        // Runs after the else branch, so code -10 both clears debugMode and re-initializes.
        if (code == -10) {
            // 调用初始化
            ActivityLauncher.init(activity, activity.initCallback,
                    activity.exitCallback);
        }
    }
}
