/*
 * Builds a battle-log query that carries a single long id in the key field of a LongMessage, sent
 * under MSG_REQ_BATTLE_LOG_INFO_QUERY.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LongMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * 战斗记录信息查询请求
 */
public final class BattleLogInfoRequest extends Request {
    private LongMessage request;

    public BattleLogInfoRequest(long id) {
        request = new LongMessage().setKey(id);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_BATTLE_LOG_INFO_QUERY.getNumber();
    }

    @Override
    protected void writeTo(OutputStream output) {
        writeMessage(request, output);
    }
}
