/*
 * Builds the client-time request under MSG_REQ_UPDATE_CLIENT_TIME: x and y fill the first and
 * second fields of a PairRequestMessage, and writeTo writes it as the body.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.PairRequestMessage;

import java.io.OutputStream;

/**
 * Asks for the server time and client state.
 */
public final class UpdateClientTimeRequest extends Request {
    private PairRequestMessage body;

    public UpdateClientTimeRequest(int x, int y) {
        body = new PairRequestMessage().setFirst(x).setSecond(y);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_UPDATE_CLIENT_TIME.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
