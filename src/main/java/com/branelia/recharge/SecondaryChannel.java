/*
 * Same shape as PrimaryChannel: the id goes to RechargeChannel and the Activity is kept in a
 * field.
 */
package com.branelia.recharge;

import android.app.Activity;

public final class SecondaryChannel extends RechargeChannel {

    private Activity activity;

    /**
     * Keeps the activity it is registered with.
     */
    public SecondaryChannel(int channelId, Activity activity) {
        super(channelId);
        this.activity = activity;
    }
}
