/*
 * Builds the add-to-blacklist request: the id goes into the level field of a LevelRequest, unlike
 * BlacklistDelRequest, which sends its id as a ValueRequest value.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LevelRequest;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * 黑名单，加入黑名单请求
 */
public final class BlacklistAddRequest extends Request {
    private LevelRequest request;

    public BlacklistAddRequest(int robierId) {
        request = new LevelRequest().setLevel(robierId);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_BLACKLIST_ADD.getNumber();
    }

    @Override
    protected void writeTo(OutputStream output) {
        writeMessage(request, output);
    }
}
