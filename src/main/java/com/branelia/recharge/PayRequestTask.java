/*
 * Holds the order, callback and PayManager given at construction. prepare must run before finish,
 * because finish reads the channel that prepare looks up under id 1004.
 */
package com.branelia.recharge;

/**
 * 支付一个订单：prepare() 在请求自己的线程上找计费通道，finish() 回到 PayManager 的线程打开计费界面。
 */
final class PayRequestTask extends DeferredTask {

    // 网页计费通道
    private static final int CHANNEL_EGAME = 1004;

    private final PayManager manager;

    private final Long orderNumber;

    private final ResultCallback listener;

    private PaymentChannelEgame channel;

    PayRequestTask(PayManager manager, Long orderNumber, ResultCallback listener) {
        this.manager = manager;
        this.orderNumber = orderNumber;
        this.listener = listener;
    }

    final void prepare() {
        // The cast throws if another channel type is registered under that id. A null result
        // passes through and makes finish fail the request.
        channel = (PaymentChannelEgame) manager.getChannel(CHANNEL_EGAME);
    }

    /**
     * Without the channel the request fails at once; otherwise the channel reports the result
     * when the payment ends.
     */
    final void finish() {
        if (channel == null)
            listener.onResult(false);
        else
            channel.pay(orderNumber.toString(), listener);
    }
}
