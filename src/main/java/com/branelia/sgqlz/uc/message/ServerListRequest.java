/*
 * Builds a user lookup sent under MSG_REQ_ACCOUNT_QUERY: the constructor stores type in the level
 * field and name in the name field of a NameLevelInfo, and writeTo writes that message as the
 * body.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.NameLevelInfo;

import java.io.OutputStream;

/**
 * Looks up users by id or name.
 */
public final class ServerListRequest extends Request {
    private NameLevelInfo body;

    public ServerListRequest(int type, String name) {
        body = new NameLevelInfo().setLevel(type).setName(name);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_ACCOUNT_QUERY.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
