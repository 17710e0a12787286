/*
 * Sends one guild id in a SingleValueMessage, under the level-up message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.SingleValueMessage;

import java.io.OutputStream;

/**
 * Levels up the guild with the given id.
 */
public final class GuildLevelUpRequest extends Request {
    private SingleValueMessage body;

    public GuildLevelUpRequest(int guildId) {
        // The id is the only field set; GuildMemberQuitRequest builds an identical body, so
        // getMsgId alone decides whether the guild is levelled up or left.
        body = new SingleValueMessage().setFirst(guildId);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_GUILD_LEVELUP.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
