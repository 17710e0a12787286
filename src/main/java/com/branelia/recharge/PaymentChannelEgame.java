package com.branelia.recharge;

import com.branovex.webfee.a_2;
import com.branelia.sgqlz.uc.core.GameContext;

public final class PaymentChannelEgame extends RechargeChannel {

    /**
     * Amount tiers offered by this channel.
     */
    public static final int[] amounts = { 100, 500, 1500 };

    // 充值成功后提交的订单号
    static String lastOrderId = "0";

    public PaymentChannelEgame(int channelId) {
        super(channelId);
        a_2.a(GameContext.getController().getActivity(), new EgameChargeCallback());
    }



}
