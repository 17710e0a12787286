/*
 * Reads the prop field of one reply and keeps it as a Reward2.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.SingleListHolderMessage;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * Reply to a family application; its result is read from the prop field.
 */
public final class GuildSettingsResponse extends Response {
    private Reward2 value;

    public final Reward2 getValue() {
        return value;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        SingleListHolderMessage message = new SingleListHolderMessage();
        com.b.a.r.a(data, message, message);
        // A GameException from fromData leaves parse with value unchanged; PlayerSummaryResponse
        // reads the same message type in exactly this way.
        value = Reward2.fromData(message.getProp());
    }
}
