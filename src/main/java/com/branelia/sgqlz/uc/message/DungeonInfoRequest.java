/*
 * Stores id, level and type as the first, second and third body values. The body is written under
 * the dungeon info type, whose number is cast to short.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.TripleMessage;

import java.io.OutputStream;

/**
 * Three values in argument order.
 */
public final class DungeonInfoRequest extends Request {
    private TripleMessage body;

    public DungeonInfoRequest(int id, int level, int type) {
        body = new TripleMessage().setFirst(id).setSecond(level).setThird(type);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_DUNGEON_INFO.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
