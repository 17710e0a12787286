/*
 * Only the message type identifies this request. writeTo writes nothing, so the body is zero
 * bytes.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * Asks for the daily tasks; the body is empty.
 */
public final class DailyTasksRequest extends Request {
    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_DAILY_TASKS.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        // do nothing
    }
}
