/*
 * A RechargeChannel that hands its id to the superclass and adds only a reference to its Activity.
 */
package com.branelia.recharge;

import android.app.Activity;

public final class PrimaryChannel extends RechargeChannel {

    private Activity activity;

    /**
     * Keeps the activity it is registered with.
     */
    public PrimaryChannel(int channelId, Activity activity) {
        super(channelId);
        this.activity = activity;
    }
}
