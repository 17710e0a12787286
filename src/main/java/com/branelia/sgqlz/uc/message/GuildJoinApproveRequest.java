/*
 * Sends a guild id, an applicant user id and an accept value as the three ints of a TripleMessage,
 * under the join-approve message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.TripleMessage;

import java.io.OutputStream;

/**
 * Answers a request to join the guild.
 */
public final class GuildJoinApproveRequest extends Request {
    private TripleMessage body;

    public GuildJoinApproveRequest(int guildId, int userId, int accept) {
        // The order is fixed: guildId first, userId second and accept third, and because all three
        // are int the compiler won't catch swapped arguments.
        body = new TripleMessage().setFirst(guildId).setSecond(userId).setThird(accept);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_GUILD_JOIN_APPROVE.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
