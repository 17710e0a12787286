/*
 * Sends a guild id, a member id and a position code as the three ints of a TripleMessage, under
 * the position-assign message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.TripleMessage;

import java.io.OutputStream;

/**
 * Sets a member's position in the guild.
 */
public final class GuildPositionAssignRequest extends Request {
    private TripleMessage body;

    public GuildPositionAssignRequest(int guildId, int memberId, int position) {
        // position goes last, after the two ids; its values are neither checked nor named here, so
        // they reach the body as given.
        body = new TripleMessage().setFirst(guildId).setSecond(memberId).setThird(position);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_GUILD_POSITION_ASSIGN.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
