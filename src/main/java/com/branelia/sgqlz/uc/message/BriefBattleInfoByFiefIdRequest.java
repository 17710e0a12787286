/*
 * Builds the brief battle-info query for one fief, packing the id and two paging numbers into a
 * RewardInfo3 sent under MSG_REQ_BRIEF_BATTLE_INFO_QUERY_BY_FIEFID.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.RewardInfo3;

import java.io.OutputStream;

/**
 * 简要战斗信息查询请求：按领地ID查询
 */
public final class BriefBattleInfoByFiefIdRequest extends Request {
    private RewardInfo3 request;

    public BriefBattleInfoByFiefIdRequest(long fiefId, int level, int pageSize) {
        // fiefId goes into time, level into count and pageSize into level.
        request = new RewardInfo3().setTime(fiefId).setCount(level).setLevel(pageSize);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_BRIEF_BATTLE_INFO_QUERY_BY_FIEFID.getNumber();
    }

    @Override
    protected void writeTo(OutputStream output) {
        writeMessage(request, output);
    }
}
