/*
 * Parses the stamina-recovery reply into an ExtraInfoHolder via com.b.a.r.a. It builds the hero
 * from the holder's extra part and the reward from its info part.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ExtraInfoHolder;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.Reward2;

public final class HeroStaminaRecoveryResponse extends Response {
    private Army2 hero;
    private Reward2 reward;
    
    public HeroStaminaRecoveryResponse(){
        
    }
    
    public Army2 getHero(){
        return hero;
    }
    
    @Override
    protected void parse(byte[] data) throws GameException {
       ExtraInfoHolder orig=new ExtraInfoHolder();
       com.b.a.r.a(data, orig, orig);
        
       hero=Army2.fromMessage(orig.getExtra());
       // The hero goes into SessionData.heroes before the reward is built, so the shared
       // collection is already updated even if building the reward then throws.
       SessionData.heroes.addHero(hero);
       reward=Reward2.fromData(orig.getInfo());
    }

    public Reward2 getReward(){
        return reward;
    }
}
