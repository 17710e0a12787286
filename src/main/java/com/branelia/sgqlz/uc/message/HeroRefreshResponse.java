/*
 * Parses the refresh reply into a DetailInfoExtraHolder via com.b.a.r.a. The hero, reward and fief
 * detail each come from their own part, and the hero and fief changes are written into shared
 * session state.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.DetailInfoExtraHolder;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.FiefInfo;
import com.branelia.sgqlz.uc.model.Reward2;

public final class HeroRefreshResponse extends Response {
    private Reward2 reward;
    private FiefInfo detail;
    private Army2 hero;
    
    public HeroRefreshResponse(){
    }
    
    public Reward2 getReward(){
        return reward;
    }
    
    @Override
    protected void parse(byte[] data) throws GameException {
        DetailInfoExtraHolder orig=new DetailInfoExtraHolder();
        com.b.a.r.a(data, orig, orig);
        
        // The hero is optional: without an extra part, hero stays null and SessionData.heroes is
        // left as it was.
        if(orig.hasExtra()){
           hero=Army2.fromMessage(orig.getExtra());
           
           //update hero info
           SessionData.heroes.addHero(hero);
        }
        
        this.reward=Reward2.fromData(orig.getInfo());
        
        // With no detail part, parse returns early, leaving detail null and SessionData.fiefList
        // unchanged; the reward has already been set by then.
        if(!orig.hasDetail()){
           return; 
        }
        
        this.detail=FiefInfo.fromMessage(orig.getDetail());
        
        SessionData.fiefList.update(detail);
    }

    public Army2 getHero(){
        return hero;
    }
}
