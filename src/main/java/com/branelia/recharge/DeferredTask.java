/*
 * Runs prepare on the calling thread, then posts finish to a Handler, so finish always comes after
 * prepare.
 */
package com.branelia.recharge;

import android.os.Handler;

public abstract class DeferredTask implements Runnable
{
    /**
     * new Handler() takes the Looper of the thread that builds the task, so that thread must have
     * one.
     */
    private Handler handler = new Handler();

    // 准备
    abstract void prepare();

    // 完成
    abstract void finish();
    
    public void run()
    {
        prepare();
        handler.post(new DeferredCallback(this));
    }
}
