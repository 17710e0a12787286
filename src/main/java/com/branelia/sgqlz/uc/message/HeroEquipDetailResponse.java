package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ListHolderWrapperMessage;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * Reply to a devour: its reward holds the items fed, with what is left of them.
 */
public final class HeroEquipDetailResponse extends Response {
    private Reward2 reward;

    public final Reward2 getReward() {
        return reward;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        ListHolderWrapperMessage message = new ListHolderWrapperMessage();
        com.b.a.r.a(data, message, message);
        reward = Reward2.fromData(message.getProp());
    }
}
