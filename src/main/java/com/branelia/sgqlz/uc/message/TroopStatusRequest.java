/*
 * Builds the troop-status request under MSG_REQ_TROOP_STATUS: the hero id goes into the second
 * field of an IntListWithCountMessage and the expected list into its items, and writeTo writes
 * that message as the body.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.IntListWithCountMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Asks for the troop status of one hero; the list names the expected entries and may be null.
 */
public final class TroopStatusRequest extends Request {
    private IntListWithCountMessage body;

    public TroopStatusRequest(int heroId, List expect) {
        body = new IntListWithCountMessage().setSecond(heroId).setItems(expect);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_TROOP_STATUS.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
