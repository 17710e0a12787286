/*
 * Reads a blood-battle state reply and, only when the upgrade block is present, replaces the
 * session's fiefList with VillageStorage's parse of it; an absent block leaves the old list in
 * place.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BuildingUpgradeHolder;
import com.branelia.sgqlz.uc.model.VillageStorage;

/**
 * 血战领奖响应
 */
public final class BloodStateResponse extends Response {

    @Override
    protected void parse(byte[] data) throws GameException {
        BuildingUpgradeHolder message = new BuildingUpgradeHolder();
        r.a(data, message, message);
        if (message.hasUpgrade()) {
            SessionData.fiefList = VillageStorage.parse(message
                    .getUpgrade());
        }
    }
}
