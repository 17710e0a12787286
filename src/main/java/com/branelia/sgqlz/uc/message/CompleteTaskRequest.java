/*
 * Puts the task id into a single-value body and writes it under the complete task type. The type
 * number is cast to short, so it must fit in 16 bits.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.SingleValueMessage;

import java.io.OutputStream;

/**
 * Completes one task by its id.
 */
public final class CompleteTaskRequest extends Request {
    private SingleValueMessage body;

    public CompleteTaskRequest(int taskId) {
        body = new SingleValueMessage().setFirst(taskId);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_COMPLETE_TASK.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
