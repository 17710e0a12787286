/*
 * Runs on PayManager's handler. It turns the order number into a Long and hands it, with the
 * callback, to a PayRequestTask on a new thread.
 */
package com.branelia.recharge;

final class ChargeStarter implements Runnable {
    final PayManager manager;

    private final String orderNumber;

    private final ResultCallback listener;

    ChargeStarter(PayManager manager, String orderNumber,
            ResultCallback listener) {
        this.manager = manager;
        this.orderNumber = orderNumber;
        this.listener = listener;
    }

    public final void run() {

        // Long.valueOf throws NumberFormatException for null or non-numeric text such as A12, so
        // no task or thread starts.
        PayRequestTask task = new PayRequestTask(manager, Long
                .valueOf(orderNumber), listener);

        Thread thread = new Thread(task);
        thread.start();
    }
}
