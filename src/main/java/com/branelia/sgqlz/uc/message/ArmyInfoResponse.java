/*
 * parse passes the bytes and a new config message to com.b.a.r.a, then builds an ArmyInfo from
 * that message. getArmyInfo returns the ArmyInfo, or null before parse has run.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ServerConfig;
import com.branelia.sgqlz.uc.model.ArmyInfo;

/**
 * Relief troop reply; the troops are read from a server config record.
 */
public final class ArmyInfoResponse extends Response {
    private ArmyInfo armyInfo;

    public final ArmyInfo getArmyInfo() {
        return armyInfo;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        ServerConfig message = new ServerConfig();
        com.b.a.r.a(data, message, message);
        armyInfo = ArmyInfo.fromConfig(message);
    }
}
