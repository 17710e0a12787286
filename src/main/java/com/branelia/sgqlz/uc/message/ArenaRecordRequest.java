/*
 * Wraps the level in a single-value body at construction. getMsgId gives the arena record type
 * number cast to short, and writeTo writes the body to the stream.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.SingleValueMessage;

import java.io.OutputStream;

/**
 * Arena record query for one level.
 */
public final class ArenaRecordRequest extends Request {
    private SingleValueMessage body;

    public ArenaRecordRequest(int level) {
        body = new SingleValueMessage().setFirst(level);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_ARENA_RECORD.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
