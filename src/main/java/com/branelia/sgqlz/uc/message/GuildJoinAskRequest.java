/*
 * Sends a guild id and a text in a LabeledMessage, under the join-ask message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LabeledMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * Asks to join a guild.
 */
public final class GuildJoinAskRequest extends Request {
    private LabeledMessage body;

    public GuildJoinAskRequest(int guildId, String text) {
        // guildId fills first and text fills label; the text is passed as given, with no length or
        // null check here.
        body = new LabeledMessage().setFirst(guildId).setLabel(text);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_GUILD_JOIN_ASK.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
