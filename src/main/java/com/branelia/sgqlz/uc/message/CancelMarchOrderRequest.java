/*
 * Puts the order id into a single-value body and writes it under the cancel march order type. That
 * type's number is cast to short, so it must fit in 16 bits.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.SingleValueMessage;

import java.io.OutputStream;

/**
 * Cancels one order by its id.
 */
public final class CancelMarchOrderRequest extends Request {
    private SingleValueMessage body;

    public CancelMarchOrderRequest(int id) {
        body = new SingleValueMessage().setFirst(id);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_CANCEL_MARCH_ORDER.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
