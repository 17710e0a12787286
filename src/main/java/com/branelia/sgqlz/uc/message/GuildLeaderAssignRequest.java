/*
 * Sends a guild id and the member id of the new leader in a PairRequestMessage, under the
 * leader-assign message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.PairRequestMessage;

import java.io.OutputStream;

/**
 * Hands the guild leadership to a member.
 */
public final class GuildLeaderAssignRequest extends Request {
    private PairRequestMessage body;

    public GuildLeaderAssignRequest(int guildId, int memberId) {
        // Same body layout as GuildMemberRemoveRequest, guild first and member second, so only
        // getMsgId tells the two requests apart.
        body = new PairRequestMessage().setFirst(guildId).setSecond(memberId);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_GUILD_LEADER_ASSIGN.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
