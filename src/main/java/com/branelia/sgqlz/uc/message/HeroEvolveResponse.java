/*
 * Parses the evolve reply: com.b.a.r.a receives the bytes and an InfoExtraEntry. After that call,
 * the reward comes from the info part and the hero from the extra part.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.InfoExtraEntry;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.Reward2;

public final class HeroEvolveResponse extends Response {
    private Reward2 reward;
    private Army2 hero;
    
    public HeroEvolveResponse(){
    }
    
    public Reward2 getReward(){
        return reward;
    }
    
    @Override
    public void parse(byte[] data) throws GameException {
        InfoExtraEntry orig=new InfoExtraEntry();
        com.b.a.r.a(data, orig, orig);
        
        // The reward is built before the hero, and the hero is pushed into SessionData.heroes only
        // when Army2.fromMessage returned non-null.
        this.reward=Reward2.fromData(orig.getInfo());
        this.hero=Army2.fromMessage(orig.getExtra());
        
        //update hero info.
        if(hero!=null){
           SessionData.heroes.addHero(hero);
        }
    }

    public Army2 getHero(){
        return hero;
    }
}
