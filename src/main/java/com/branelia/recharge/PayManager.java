/*
 * Keeps one recharge channel per numeric key and starts payments by posting a ChargeStarter to a
 * handler bound to the thread that built the manager. Every channel is created in the constructor,
 * so each channel's own setup, such as the WebFee SDK init, happens when the manager is built.
 */
package com.branelia.recharge;

import android.app.Activity;
import android.os.Handler;

import java.util.HashMap;

public class PayManager {

    private Activity activity;

    private int appId;

    private Handler handler;

    // 计费通道列表
    @SuppressWarnings("unchecked")
    private HashMap channels = new HashMap();

    public PayManager(Activity activity, int appId) {
        this.activity = activity;
        this.appId = appId;

        // Taking the current thread's Looper means the manager must be built on a thread that has
        // one, usually the UI thread.
        handler = new Handler();

        channels.put(Integer.valueOf(1), new PrimaryChannel(this.appId, this.activity));

        channels.put(Integer.valueOf(9), new UnionPayChannel(this.appId,
                this.activity));
        
        // Receives appId as its channelId argument, like the other channels.
        channels.put(Integer.valueOf(1004), new PaymentChannelEgame(this.appId));
        
        channels.put(Integer.valueOf(304), new SecondaryChannel(this.appId, this.activity));
    }

    public final void requestPay(final String orderNumber,
                                 final ResultCallback listener) {

        // This only queues the work. The order number is parsed later, when the handler runs
        // ChargeStarter, so this returns before any payment task starts.
        handler.post(new ChargeStarter(this, orderNumber, listener));
    }

    final RechargeChannel getChannel(int id) {
        // Returns null for an id with no registered channel, e.g. getChannel(2).
        return (RechargeChannel) channels.get(Integer.valueOf(id));
    }
}
