/*
 * Requests the blood-battle reward with no body: writeTo writes nothing and only the
 * MSG_REQ_BLOOD_REWARD id is supplied.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * 血战领奖请求
 */
public final class BloodRewardRequest extends Request {
    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_BLOOD_REWARD.getNumber();
    }

    @Override
    protected void writeTo(OutputStream output) {
    }
}
