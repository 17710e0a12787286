/*
 * Another empty-body request: writeTo writes nothing, and getMsgId gives the ranking-rewards type
 * number cast to short.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * Asks for the ranking rewards; the body is empty.
 */
public final class RankingRewardsRequest extends Request {
    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_RANKING_REWARDS.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        // do nothing
    }
}
