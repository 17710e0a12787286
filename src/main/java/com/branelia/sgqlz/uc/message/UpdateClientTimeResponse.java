/*
 * Reads the client-time reply: parse fills a QuadIntRecord and copies its four fields, in order,
 * into gameId, serverTime, vipLevel and playerLevel, which stay 0 until readBody runs.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.QuadIntRecord;

/**
 * Client time reply: the server time in seconds and three client state values.
 */
public final class UpdateClientTimeResponse extends Response {
    private int gameId;
    private int serverTime;
    private int vipLevel;
    private int playerLevel;

    public final int getGameId() {
        return gameId;
    }

    public final int getServerTime() {
        return serverTime;
    }

    public final int getVipLevel() {
        return vipLevel;
    }

    public final int getPlayerLevel() {
        return playerLevel;
    }

    @Override
    protected void parse(byte[] data) {
        QuadIntRecord message = new QuadIntRecord();
        com.b.a.r.a(data, message, message);
        // intValue() is called on the result of each of the four getters, so each of them must
        // return a non-null value for parse to complete.
        gameId = message.getFirst().intValue();
        serverTime = message.getSecond().intValue();
        vipLevel = message.getThird().intValue();
        playerLevel = message.getFourth().intValue();
    }
}
