/*
 * Fills a battle info body with the id as player id, the time as timestamp and the count. The body
 * is written under the fetch rank page type cast to short.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.BattleInfo;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * Asks for a page of notices older than the given time.
 */
public final class FetchRankPageRequest extends Request {
    private BattleInfo body;

    public FetchRankPageRequest(int id, long time, int count) {
        body = new BattleInfo().setPlayerId(id).setTimeStamp(time).setCount(count);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_FETCH_RANK_PAGE.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
