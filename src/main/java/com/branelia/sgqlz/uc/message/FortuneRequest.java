/*
 * Puts the id as the key of a long body, keeping all 64 bits. The body is written under the
 * fortune message type, whose number is cast to short.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LongMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * Asks for one world object by its id.
 */
public final class FortuneRequest extends Request {
    private LongMessage body;

    public FortuneRequest(long id) {
        body = new LongMessage().setKey(id);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_FORTUNE.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
