/*
 * Sends a list of ids together with the user id, under the heartbeat message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.IntListWithCountMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Heartbeat carrying the cached version ids.
 */
public final class HeartbeatRequest extends Request {
    private IntListWithCountMessage body;

    public HeartbeatRequest(List ids, int userId) {
        // ids becomes the items list and userId the second field of an IntListWithCountMessage;
        // the list is handed over as given, without a copy made by this constructor.
        body = new IntListWithCountMessage().setItems(ids).setSecond(userId);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_HEARTBEAT.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
