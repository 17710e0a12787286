/*
 * Sends a guild id and an accept value as the first and second fields of a PairRequestMessage,
 * under the invite-approve message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.PairRequestMessage;

import java.io.OutputStream;

/**
 * Answers a guild invitation.
 */
public final class GuildInviteApproveRequest extends Request {
    private PairRequestMessage body;

    public GuildInviteApproveRequest(int guildId, int accept) {
        // accept is an int passed through as given; no check limits its range here.
        body = new PairRequestMessage().setFirst(guildId).setSecond(accept);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_GUILD_INVITE_APPROVE.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
