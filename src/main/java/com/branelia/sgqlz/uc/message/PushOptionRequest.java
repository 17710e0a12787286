/*
 * Sends two int option values in a PairRequestMessage, under the push-option message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.PairRequestMessage;

import java.io.OutputStream;

/**
 * Sends two option values.
 */
public final class PushOptionRequest extends Request {
    private PairRequestMessage body;

    public PushOptionRequest(int first, int second) {
        // first and second keep their order, and no range check is made, so any pair of ints
        // reaches the body as given.
        body = new PairRequestMessage().setFirst(first).setSecond(second);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_PUSH_OPTION.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
