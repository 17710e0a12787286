/*
 * Reads the rank-reward reply into a ListHolderWrapperMessage via com.b.a.r.a and builds the
 * Reward2 from its prop part. reward stays null until parse has run.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ListHolderWrapperMessage;
import com.branelia.sgqlz.uc.model.Reward2;

public final class RankRewardResponse extends Response {
    private Reward2 reward;
    
    public RankRewardResponse(){
    }
    
    public Reward2 getReward(){
        return reward;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
       ListHolderWrapperMessage orig=new ListHolderWrapperMessage();
       com.b.a.r.a(data, orig, orig);
        
       reward=Reward2.fromData(orig.getProp());
    }
}
