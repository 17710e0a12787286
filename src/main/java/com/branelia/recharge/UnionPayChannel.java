/*
 * Keeps the activity it was built with and a SecurePayHelperUnionpay created from that same
 * activity in the constructor.
 */
package com.branelia.recharge;

import android.app.Activity;

import com.alipay.SecurePayHelperUnionpay;

public final class UnionPayChannel extends RechargeChannel {


    private SecurePayHelperUnionpay payHelper;
    
    private Activity activity;
    
    public UnionPayChannel(int channelId, Activity activity) {
        super(channelId);
        this.activity = activity;
        payHelper = new SecurePayHelperUnionpay(activity);
    }



}
