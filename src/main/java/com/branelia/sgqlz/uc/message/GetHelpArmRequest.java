/*
 * A request with an empty body, told apart only by the help-arm message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * Asks for the relief troops; the body is empty.
 */
public final class GetHelpArmRequest extends Request {
    @Override
    public short getMsgId() {
        // getNumber gives an int and the short cast keeps only its low 16 bits, so a number above
        // 32767 would come out negative.
        return (short) MessageType.MSG_REQ_GET_HELP_ARM.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        // do nothing
    }
}
