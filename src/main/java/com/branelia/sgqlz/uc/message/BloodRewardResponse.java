/*
 * Reads the blood-battle reward reply, converting its single payload into a Reward2 through
 * Reward2.fromData and exposing it via getHeroInfo; no session state changes.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.PayloadMessage2;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * 血战领奖响应
 */
public final class BloodRewardResponse extends Response {
    private Reward2 heroInfo;

    public Reward2 getHeroInfo() {
        return heroInfo;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        PayloadMessage2 message = new PayloadMessage2();
        r.a(data, message, message);
        this.heroInfo = Reward2.fromData(message.getPayload());
    }
}
