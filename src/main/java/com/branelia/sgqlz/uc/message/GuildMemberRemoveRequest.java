/*
 * Sends a guild id and the id of the member to remove, under the member-remove message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.PairRequestMessage;

import java.io.OutputStream;

/**
 * Removes a member from the guild.
 */
public final class GuildMemberRemoveRequest extends Request {
    private PairRequestMessage body;

    public GuildMemberRemoveRequest(int guildId, int memberId) {
        // guildId goes first and memberId second in the PairRequestMessage; this is the
        // GuildLeaderAssignRequest layout, so only getMsgId separates removing a member from
        // handing over leadership.
        body = new PairRequestMessage().setFirst(guildId).setSecond(memberId);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_GUILD_MEMBER_REMOVE.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
