/*
 * Sends the id of the hero that feeds, the ids it consumes and a type, under the hero-devour
 * message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.TimedListMessage;

import java.io.OutputStream;
import java.util.List;

/**
 * Feeds the listed heroes to one hero.
 */
public final class HeroDevourRequest extends Request {
    private TimedListMessage body;

    public HeroDevourRequest(long id, List ids, int type) {
        // Fields are reused by position: the long id goes into timestamp, the list into items and
        // type into count, so the field names of the body don't describe what they carry.
        body = new TimedListMessage().setTimestamp(id).setItems(ids).setCount(type);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_HERO_DEVOUR.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
