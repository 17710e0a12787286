/*
 * Builds the remove-from-blacklist request, carrying the id as the value of a ValueRequest under
 * MSG_REQ_BLACKLIST_DEL; the matching add request uses a LevelRequest instead.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.ValueRequest;

import java.io.OutputStream;

/**
 * 黑名单，移除黑名单请求
 */
public final class BlacklistDelRequest extends Request {
    private ValueRequest request;

    public BlacklistDelRequest(int robieId) {
        request = new ValueRequest().setValue(robieId);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_BLACKLIST_DEL.getNumber();
    }

    @Override
    protected void writeTo(OutputStream output) {
        writeMessage(request, output);
    }
}
