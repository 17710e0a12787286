/*
 * Handles the WebFee SDK outcome for PaymentChannelEgame. A cancel shows a notice and reports
 * false. A payment shows success, submits the stored order id, records stats and reports true.
 */
package com.branelia.recharge;

import com.branelia.sgqlz.uc.core.GameContext;

final class EgameChargeCallback implements com.branovex.webfee.PaymentListener {

    public final void onFinished() {
        GameContext.getController()
                .showMessage("您已取消充值");
        PaymentChannelEgame.report(false);
    }

    public final void onPaid(int value) {

        GameContext.getController().showMessage("充值成功");

        // 充值成功提交给服务器
        String orderId = PaymentChannelEgame.lastOrderId;
        // The submission runs on its own thread and is not awaited, so report(true) follows at
        // once.
        new Thread(new PrepayRequest(orderId)).start();

        // 数据统计
        GameContext.getController().getStats().recordCharge("telecom", value * 100);
        PaymentChannelEgame.report(true);

    }
}
