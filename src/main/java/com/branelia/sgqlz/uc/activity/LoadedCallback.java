/*
 * Forwards the tips panel's load-complete signal to MainActivity by posting StartupTask to the
 * activity's UI thread.
 */
package com.branelia.sgqlz.uc.activity;

import com.branelia.sgqlz.uc.image.Callback;

/**
 * 配置载入完成后执行启动任务
 */
final class LoadedCallback implements Callback {

    final MainActivity activity;

    LoadedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.runOnUiThread(new StartupTask(activity));
    }

}
