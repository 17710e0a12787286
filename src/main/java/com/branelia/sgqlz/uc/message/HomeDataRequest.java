/*
 * Sends one boolean in a BoolMessage, under the home-data message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.BoolMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * Asks for the home data; the flag asks for the second part too.
 */
public final class HomeDataRequest extends Request {
    private BoolMessage body;

    public HomeDataRequest(boolean flag) {
        // flag is a primitive, so the body always carries a true or false value and never null.
        body = new BoolMessage().setFlag(flag);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_HOME_DATA.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
