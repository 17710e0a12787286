package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.PeDtHolder6;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * Parses the favour reply and pushes the returned hero into the session set.
 */
public final class HeroFavourResponse extends Response {
    private Reward2 reward;
    private Army2 hero;
    
    public HeroFavourResponse(){
        
    }
    
    public Army2 getHero(){
        return hero;
    }
    
    @Override
    protected void parse(byte[] data) throws GameException {
        PeDtHolder6 orig=new PeDtHolder6();
        com.b.a.r.a(data, orig, orig);
        
        reward=Reward2.fromData(orig.getInfo());
        hero=Army2.fromMessage(orig.getExtra());
        
        //update hero info.
        SessionData.taskSet.update(hero);
    }
}
