/*
 * Reads the player-info reply and applies it at once: the base PlayerInfo2 and a Reward2 from the
 * part are kept for the getters, the session's fiefList and hero list are updated from the base,
 * and a UnitInfo built from the extra block goes to the controller.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.PlayerInfo2;
import com.branelia.sgqlz.uc.message2.PlayerInfoBundleMessage;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.UnitInfo;

/**
 * 玩家信息应答
 */
public final class PlayerInfoResponse extends Response {
    private PlayerInfo2 data;
    private Reward2 info;

    public PlayerInfo2 getData() {
        return data;
    }

    @Override
    public void parse(byte[] data) throws GameException {
        PlayerInfoBundleMessage message = new PlayerInfoBundleMessage();
        r.a(data, message, message);
        this.data = message.getBase();
        this.info = Reward2.fromData(message.getPart());

        // Works on whatever fiefList the session currently holds, which the blood-battle responses
        // replace wholesale.
        SessionData.fiefList.applyDeadUnits(this.data);
        SessionData.heroes.updateHeroList(this.data.getBuildings());

        UnitInfo u = UnitInfo.fromData(message.getExtra());
        GameContext.getController().updateUnitInfo(u);
    }

    public Reward2 getInfo() {
        return info;
    }
}
