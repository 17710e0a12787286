/*
 * Builds the blood-battle attack request: the single int argument becomes the value of an
 * IntMessage, sent under MSG_REQ_BLOOD_ATTACK through the inherited writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.IntMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * 血战攻击请求
 */
public final class BloodAttackRequest extends Request {
    private IntMessage request;

    public BloodAttackRequest(int level) {
        request = new IntMessage().setValue(level);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_BLOOD_ATTACK.getNumber();
    }

    @Override
    protected void writeTo(OutputStream output) {
        writeMessage(request, output);
    }
}
