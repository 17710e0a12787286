/*
 * Builds the stage-list request: the hero id goes into the first field of a SingleValueMessage,
 * which writeTo writes as the whole body under the MSG_REQ_STAGE_LIST id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.SingleValueMessage;

import java.io.OutputStream;

/**
 * Asks for the stage list of one hero.
 */
public final class StageListRequest extends Request {
    private SingleValueMessage body;

    public StageListRequest(int heroId) {
        body = new SingleValueMessage().setFirst(heroId);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_STAGE_LIST.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
