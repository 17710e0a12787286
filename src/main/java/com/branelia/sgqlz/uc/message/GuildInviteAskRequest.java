/*
 * Sends a guild id, an invited user id and a text in a NamedEntry, under the invite-ask message
 * id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.NamedEntry;

import java.io.OutputStream;

/**
 * Invites a user to the guild.
 */
public final class GuildInviteAskRequest extends Request {
    private NamedEntry body;

    public GuildInviteAskRequest(int guildId, int userId, String text) {
        // The NamedEntry fields are reused by position: guildId goes into id, userId into level
        // and text into name, so a reader of the body finds the user in level.
        body = new NamedEntry().setId(guildId).setLevel(userId).setName(text);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_GUILD_INVITE_ASK.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
