/*
 * Parses the favour reply through com.b.a.r.a into an InfoExtraRecord. It keeps the reward, the
 * raw extra ComposedMessage and a hero built from that message, then records the hero in
 * SessionData.heroes.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ComposedMessage;
import com.branelia.sgqlz.uc.message2.InfoExtraRecord;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.Reward2;

public final class HeroFavourResponse extends Response {
    private Reward2 reward;
    private Army2 hero;
    private ComposedMessage heroInfo;
    
    public HeroFavourResponse(){
        
    }
    
    public Army2 getHero(){
        return hero;
    }

    public ComposedMessage getHeroInfo(){
        return heroInfo;
    }
    
    @Override
    protected void parse(byte[] data) throws GameException {
        InfoExtraRecord orig=new InfoExtraRecord();
        com.b.a.r.a(data, orig, orig);
        
        reward=Reward2.fromData(orig.getInfo());
        // The same ComposedMessage instance is both exposed through getHeroInfo and passed to
        // Army2.fromMessage.
        heroInfo=orig.getExtra();
        hero=Army2.fromMessage(heroInfo);
        
        //update hero info.
        SessionData.heroes.addHero(hero);
    }
}
