/*
 * Reads the enhance-finish reply: parse hands the raw bytes and an ExtraInfoPair to com.b.a.r.a.
 * It then builds a hero from the pair's extra part and a Reward2 from its info part.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ExtraInfoPair;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.Reward2;

public final class HeroEnhanceFinishResponse extends Response {
    private Army2 hero;
    private Reward2 state;
    
    public HeroEnhanceFinishResponse(){
        
    }
    
    public Army2 getHero(){
        return hero;
    }
    
    @Override
    protected void parse(byte[] data) throws GameException {
        ExtraInfoPair orig=new ExtraInfoPair();
       com.b.a.r.a(data, orig, orig);
       hero=Army2.fromMessage(orig.getExtra());
        
       state=Reward2.fromData(orig.getInfo());
       // Only a non-null hero is stored in the shared SessionData.heroes collection; the state is
       // kept either way.
       if(hero!=null){
           SessionData.heroes.addHero(hero);
       }
    }
    
    public Reward2 getState(){
        return state;
    }

}
