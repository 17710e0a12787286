/*
 * Keeps the whole OrderInfo read from the reply as result.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.OrderInfo;

/**
 * Rank order reply; the body is one order record.
 */
public final class RankOrderResponse extends Response {
    private OrderInfo result;

    public final OrderInfo getResult() {
        return result;
    }

    @Override
    protected void parse(byte[] data) {
        OrderInfo message = new OrderInfo();
        com.b.a.r.a(data, message, message);
        // A new OrderInfo on each parse, so a later parse doesn't change an object that was
        // returned earlier.
        result = message;
    }
}
