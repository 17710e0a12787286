/*
 * Sends one hero type number in a SingleValueMessage, under the hero-buy message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.SingleValueMessage;

import java.io.OutputStream;

/**
 * Buys a hero of the given type.
 */
public final class HeroBuyRequest extends Request {
    private SingleValueMessage body;

    public HeroBuyRequest(int type) {
        // type is sent as given; HeroSkillsRequest builds the same one-int body with a hero id, so
        // the two differ only by message id.
        body = new SingleValueMessage().setFirst(type);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_HERO_BUY.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
