/*
 * Sends one Long start value in a LongMessage, under the VIP-info-query message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LongMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * Asks for a page of the list starting after the given value.
 */
public final class QueryVipInfoRequest extends Request {
    private LongMessage body;

    public QueryVipInfoRequest(Long start) {
        // start is handed to setKey as the same boxed Long, unchanged, and fills the key field of
        // the body.
        body = new LongMessage().setKey(start);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_VIP_INFO_QUERY.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
