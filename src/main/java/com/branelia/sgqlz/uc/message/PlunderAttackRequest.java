/*
 * Builds the plunder attack request in a ScoreUpdate: cityId goes into the ack code, pageSize into
 * the page size and deploy into the timestamp, all sent under MSG_REQ_PLUNDER_ATTACK.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.ScoreUpdate;

import java.io.OutputStream;

/**
 * 洗劫攻击请求
 */
public final class PlunderAttackRequest extends Request {
    private ScoreUpdate request;

    public PlunderAttackRequest(int cityId, int pageSize, long deploy) {
        request = new ScoreUpdate().setAckCode(cityId).setPageSize(pageSize).setTimestamp(deploy);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_PLUNDER_ATTACK.getNumber();
    }

    @Override
    protected void writeTo(OutputStream output) {
        writeMessage(request, output);
    }
}
