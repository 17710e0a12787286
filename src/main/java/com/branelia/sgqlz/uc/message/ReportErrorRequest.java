/*
 * Sends an error code, a message text and a file name in a LoginInfo, under the report-error
 * message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LoginInfo;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * Reports a client error.
 */
public final class ReportErrorRequest extends Request {
    private LoginInfo body;

    public ReportErrorRequest(int code, String message, String file) {
        // Fields are reused by position: code goes to code, message to name and file to remark, so
        // a reader finds the file name in remark.
        body = new LoginInfo().setCode(code).setName(message).setRemark(file);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_REPORT_ERROR.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
