/*
 * Reads one reply into a base player part, kept as the raw PlayerInfo2, and a second part turned
 * into a Reward2. isWin then reads the user id of that player.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.PlayerInfo2;
import com.branelia.sgqlz.uc.message2.PlayerInfoBundleMessage;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * Ranked challenge reply: the opponent and the battle result.
 */
public final class RankBattleResponse extends Response {
    private PlayerInfo2 info;
    private Reward2 warData;

    public final PlayerInfo2 getInfo() {
        return info;
    }

    public final Reward2 getWarData() {
        return warData;
    }

    /**
     * True when the reply names an opponent, so there is a battle to show.
     */
    public final boolean isWin() {
        // Valid only after parse has set info; a user id of 0 or below gives false, and 1 or more
        // gives true.
        return info.getUserId().longValue() > 0L;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        PlayerInfoBundleMessage message = new PlayerInfoBundleMessage();
        com.b.a.r.a(data, message, message);
        // Set before warData is converted, so a GameException from fromData still leaves info set.
        info = message.getBase();
        warData = Reward2.fromData(message.getPart());
    }
}
