/*
 * Sends a hero selection for a fief reward as a RewardListMessage holding the reward id and, when
 * rewards are given, the rewards converted by ItemListMapper.toMessages.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.RewardListMessage;
import com.branelia.sgqlz.uc.model.ItemListMapper;

import java.io.OutputStream;
import java.util.List;

public final class FiefHeroSelectRequest extends Request {
    private RewardListMessage request;
    
    public FiefHeroSelectRequest(long rewardId, List rewards) {
        request = new RewardListMessage().setRewardId(Long.valueOf(rewardId));
        // A null or empty rewards list leaves the rewards field unset rather than setting an empty
        // one.
        if (rewards != null && !rewards.isEmpty()) {
        	request.setRewards(ItemListMapper.toMessages(rewards));
        }
    }
    
    @Override
    public final short getMsgType() {
        return (short) MessageType.MSG_REQ_FIEF_HERO_SELECT.getValue();
    }
    
    @Override
    protected final void writeBody(OutputStream os) {
        writeTo(request, os);
    }
}
