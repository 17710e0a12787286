/*
 * A request with an empty body; only getMsgId carries information, the offline-reward type number
 * cast to short.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * Asks for the offline reward; the body is empty.
 */
public final class OfflineRewardRequest extends Request {
    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_OFFLINE_REWARD.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        // do nothing
    }
}
