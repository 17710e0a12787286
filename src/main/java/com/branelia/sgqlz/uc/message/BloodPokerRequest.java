/*
 * Builds the blood-battle card-flip request, sending the chosen rank as the value of an
 * IntValueMessage under MSG_REQ_BLOOD_POKER.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.IntValueMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * 血战翻牌请求
 */
public final class BloodPokerRequest extends Request {
    private IntValueMessage request;

    /**
     * The rank is passed on exactly as given, with no range check here.
     */
    public BloodPokerRequest(int rank) {
        request = new IntValueMessage().setValue(rank);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_BLOOD_POKER.getNumber();
    }

    @Override
    protected void writeTo(OutputStream output) {
        writeMessage(request, output);
    }
}
