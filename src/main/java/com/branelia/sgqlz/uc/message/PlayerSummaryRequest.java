/*
 * Same empty-body shape as OfflineRewardRequest: writeTo writes no bytes, so the message id alone
 * asks for the player summary.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * Asks for the player summary; the body is empty.
 */
public final class PlayerSummaryRequest extends Request {
    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_PLAYER_SUMMARY.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        // do nothing
    }
}
