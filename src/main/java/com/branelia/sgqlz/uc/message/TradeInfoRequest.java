/*
 * Builds the challenge request under MSG_REQ_TRADE_INFO: rankId, type and index fill the first,
 * second and third fields of a TripleMessage, in that order, and writeTo writes it as the whole
 * body.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.TripleMessage;

import java.io.OutputStream;

/**
 * Starts a ranked challenge.
 */
public final class TradeInfoRequest extends Request {
    private TripleMessage body;

    public TradeInfoRequest(int rankId, int type, int index) {
        body = new TripleMessage().setFirst(rankId).setSecond(type).setThird(index);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_TRADE_INFO.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
