/*
 * Takes a count and an info part from one reply. The count becomes result, and the info is turned
 * into a Reward2 by Reward2.fromData.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.CountInfoHolder;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * Guild creation reply: the new guild id and the guild info.
 */
public final class GuildDetailResponse extends Response {
    private int result;
    private Reward2 guildInfo;

    public final int getResult() {
        return result;
    }

    public final Reward2 getGuildInfo() {
        return guildInfo;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        CountInfoHolder message = new CountInfoHolder();
        com.b.a.r.a(data, message, message);
        result = message.getCount().intValue();
        // result is set before this line, so a GameException from fromData leaves parse with
        // result set and guildInfo unchanged.
        guildInfo = Reward2.fromData(message.getInfo());
    }
}
