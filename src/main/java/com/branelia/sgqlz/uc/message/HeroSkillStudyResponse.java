/*
 * Reads the skill-study reply into a CountInfoHolder via com.b.a.r.a, keeping the reward and the
 * returned count.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.CountInfoHolder;
import com.branelia.sgqlz.uc.model.Reward2;

public final class HeroSkillStudyResponse extends Response {
    private Reward2 reward;
    private int count;
    
    public HeroSkillStudyResponse(){
        
    }

    public Reward2 getReward(){
        return reward;
    }
    
    public boolean isSuccess(){
        // Success means a count of exactly 1; a count of 0 or 2 both report false.
        return count==1;
    }
    
    @Override
    protected void parse(byte[] data) throws GameException {
       CountInfoHolder orig=new CountInfoHolder();
       com.b.a.r.a(data, orig, orig);
        
       reward=Reward2.fromData(orig.getInfo());
       count=orig.getCount();
    }
}
