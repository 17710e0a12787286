/*
 * parse reads one record message and copies six of its values and its entries list into fields.
 * Each field has its own getter.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.RecordMessage2;

import java.util.List;

/**
 * Heartbeat reply: the server time in seconds, the changed version numbers and the pending units.
 */
public final class BattleStatusResponse extends Response {
    private long score;
    private long rewardId;
    private long startTime;
    private int state;
    private int endTime;
    private int round;
    private List units;

    public final long getScore() {
        return score;
    }

    public final long getRewardId() {
        return rewardId;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final int getState() {
        return state;
    }

    public final int getEndTime() {
        return endTime;
    }

    public final int getRound() {
        return round;
    }

    public final List getUnits() {
        return units;
    }

    @Override
    protected void parse(byte[] data) {
        RecordMessage2 message = new RecordMessage2();
        com.b.a.r.a(data, message, message);
        // Mapping: score takes the timestamp, rewardId the extra value, startTime the duration,
        // state the code, endTime the level and round the rank.
        score = message.getTimestamp().longValue();
        rewardId = message.getExtraValue().longValue();
        startTime = message.getDuration().longValue();
        state = message.getCode().intValue();
        endTime = message.getLevel().intValue();
        round = message.getRank().intValue();
        // The entries list is stored as returned, so getUnits gives back that same list.
        units = message.getEntries();
    }
}
