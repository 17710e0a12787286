/*
 * Reads a battle-log reply: parse passes the bytes and a fresh InfoMessage to r.a, then keeps the
 * message's info as the PlayerInfo2 returned by getData.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.message2.InfoMessage;
import com.branelia.sgqlz.uc.message2.PlayerInfo2;

/**
 * 战斗记录信息查询响应
 */
public final class BattleLogInfoResponse extends Response {
    private PlayerInfo2 data;

    public PlayerInfo2 getData() {
        return data;
    }

    @Override
    public void parse(byte[] data) {
        InfoMessage message = new InfoMessage();
        r.a(data, message, message);
        this.data = message.getInfo();
    }
}
