/*
 * Pays an order through the WebFee cashier activity and hands the outcome back through static
 * fields shared with EgameChargeCallback. pay stores the order id and the listener before opening
 * the activity. The callback later calls report, which clears the listener before invoking it, so
 * each stored listener fires at most once. A second pay before an outcome replaces the first
 * listener, which then never hears back.
 */
package com.branelia.recharge;

import android.app.Activity;
import android.content.Intent;

import com.branovex.webfee.WebFeeSdk;
import com.branovex.webfee.ui.EgameSdkWebFeeActivity;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;

public final class PaymentChannelEgame extends RechargeChannel {

    public static final int[] amounts = { 100, 500, 1500 };

    // 充值成功后提交的订单号
    static String lastOrderId = "0";

    // 等待支付结果的请求
    private static ResultCallback resultListener;

    public PaymentChannelEgame(int channelId) {
        super(channelId);
        // Each construction runs SDK init again with a new callback.
        WebFeeSdk.init(GameContext.getController().getActivity(), new EgameChargeCallback());
    }

    /**
     * 打开计费界面支付订单，结果由 EgameChargeCallback 回报。
     * The order carries no price, so the cashier asks for the channel's first tier (in yuan).
     */
    final void pay(String orderId, ResultCallback listener) {
        lastOrderId = orderId;
        resultListener = listener;
        Activity activity = GameContext.getController().getActivity();
        Intent intent = new Intent(activity, EgameSdkWebFeeActivity.class);
        // intValue() on a null user id throws NullPointerException before the activity opens.
        intent.putExtra("gameUserId", SessionData.user.getUserId().intValue());
        // Integer division: 100 / 100 gives a feeCode of 1.
        intent.putExtra("feeCode", amounts[0] / 100);
        activity.startActivity(intent);
    }

    static void report(boolean paid) {
        ResultCallback listener = resultListener;
        resultListener = null;
        if (listener != null)
            listener.onResult(paid);
    }
}
