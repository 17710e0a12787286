/*
 * Sends the ids of the heroes to give up as one list in a LongListMessage2, under the hero-abandon
 * message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LongListMessage2;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Gives up the heroes with the given ids.
 */
public final class HeroAbandonRequest extends Request {
    private LongListMessage2 body;

    public HeroAbandonRequest(List ids) {
        // The raw list goes straight to setItems; no copy, size check or duplicate check happens
        // here, so an empty or repeated list is sent as it is.
        body = new LongListMessage2().setItems(ids);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_HERO_ABANDON.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
