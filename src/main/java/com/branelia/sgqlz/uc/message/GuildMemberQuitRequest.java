/*
 * Sends the id of the guild to leave in a SingleValueMessage, under the member-quit message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.SingleValueMessage;

import java.io.OutputStream;

/**
 * Leaves the guild with the given id.
 */
public final class GuildMemberQuitRequest extends Request {
    private SingleValueMessage body;

    public GuildMemberQuitRequest(int guildId) {
        // Only the guild is named; the body carries no member id, so it can name no one but the
        // sender.
        body = new SingleValueMessage().setFirst(guildId);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_GUILD_MEMBER_QUIT.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
