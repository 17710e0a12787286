/*
 * parse passes the bytes and a new large record message to com.b.a.r.a. PlayerInfoMapper then
 * fills a new DeltaResponse from the message data. getResult returns that delta, or null before
 * parse has run.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.LargeRecordMessage;
import com.branelia.sgqlz.uc.model.DeltaResponse;

/**
 * User data reply: the parts asked for by the request flags, mapped into one delta.
 */
public final class BuildingDetailResponse extends Response {
    private DeltaResponse result;

    public final DeltaResponse getResult() {
        return result;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        LargeRecordMessage message = new LargeRecordMessage();
        com.b.a.r.a(data, message, message);
        result = PlayerInfoMapper.fillPlayerInfo(message.getData(), new DeltaResponse());
    }
}
