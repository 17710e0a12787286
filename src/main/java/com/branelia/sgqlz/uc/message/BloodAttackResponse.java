/*
 * Reads the blood-battle attack reply into a Reward2 from the header and the raw PlayerInfo2 info,
 * and, when a detail block is present, replaces the session-wide fiefList with VillageStorage's
 * parse of it.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.DetailInfoMessage;
import com.branelia.sgqlz.uc.message2.PlayerInfo2;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.VillageStorage;

/**
 * 血战攻击响应
 */
public final class BloodAttackResponse extends Response {
    private Reward2 heroInfo;
    private PlayerInfo2 data;

    public Reward2 getHeroInfo() {
        return heroInfo;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        DetailInfoMessage message = new DetailInfoMessage();
        r.a(data, message, message);

        this.heroInfo = Reward2.fromData(message.getHeader());
        // Without a detail block the session's fiefList is left as it was, not cleared.
        if (message.hasDetail()) {
            SessionData.fiefList = VillageStorage.parse(message.getDetail());
        }
        this.data = message.getInfo();
    }

    public PlayerInfo2 getData() {
        return data;
    }
}
