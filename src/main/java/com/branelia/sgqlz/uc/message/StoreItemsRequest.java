/*
 * Builds the store request sent under MSG_REQ_STORE_ITEMS: the user id fills the first field of a
 * SingleValueMessage, and writeTo writes that message as the body, the same layout the stage-list
 * request uses.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.SingleValueMessage;

import java.io.OutputStream;

/**
 * Asks for the store items offered for one user.
 */
public final class StoreItemsRequest extends Request {
    private SingleValueMessage body;

    public StoreItemsRequest(int userId) {
        body = new SingleValueMessage().setFirst(userId);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_STORE_ITEMS.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
