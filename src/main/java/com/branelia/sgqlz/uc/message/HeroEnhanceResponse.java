/*
 * Parse hands the raw bytes and an InfoExtraData holder to com.b.a.r.a. It then keeps a hero built
 * from the extra part and a Reward2 built from the info part for the two getters.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.InfoExtraData;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * Parses the enhancement reply; unlike the finish reply, it never touches SessionData.heroes.
 */
public final class HeroEnhanceResponse extends Response {
    private Army2 hero;
    private Reward2 state;
    
    public HeroEnhanceResponse(){
    }

    public Army2 getHero(){
        return hero;
    }
    
    @Override
    protected void parse(byte[] data) throws GameException {
       InfoExtraData orig=new InfoExtraData();
       com.b.a.r.a(data, orig, orig);
       // Hero and state stay null until parse has run, so the getters return null before that.
       hero=Army2.fromMessage(orig.getExtra());
        
       state=Reward2.fromData(orig.getInfo());
    }
    
    public Reward2 getState(){
        return state;
    }

}
