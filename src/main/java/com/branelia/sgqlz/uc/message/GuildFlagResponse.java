/*
 * Reads a flag and an item from one reply; the flag becomes a plain boolean and the item is
 * converted to a Reward2.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ItemWithFlagMessage;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * Guild join reply: true when the player joined at once, false when the request is pending.
 */
public final class GuildFlagResponse extends Response {
    private boolean flag;
    private Reward2 guildInfo;

    public final boolean getFlag() {
        return flag;
    }

    public final Reward2 getGuildInfo() {
        return guildInfo;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        ItemWithFlagMessage message = new ItemWithFlagMessage();
        com.b.a.r.a(data, message, message);
        // A missing flag counts as false, and the null check keeps booleanValue from being called
        // on null; only Boolean.TRUE gives true.
        flag = message.getFlag() != null && message.getFlag().booleanValue();
        // Runs after flag is set, so a GameException from fromData leaves flag updated and
        // guildInfo unchanged.
        guildInfo = Reward2.fromData(message.getItem());
    }
}
