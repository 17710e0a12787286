/*
 * Reads the exchange reply into an InfoExtraMessage via com.b.a.r.a. It keeps the reward and the
 * hero for the getters and records the hero in the shared SessionData.heroes collection.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.InfoExtraMessage;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.Reward2;

public final class HeroExchangeResponse extends Response {
    private Reward2 reward;
    private Army2 hero;
    
    public HeroExchangeResponse(){
    }
    
    public Reward2 getReward(){
        return reward;
    }
    
    public Army2 getHero(){
        return hero;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
      InfoExtraMessage orig=new InfoExtraMessage();
      com.b.a.r.a(data, orig, orig);
      
      this.reward=Reward2.fromData(orig.getInfo());
      // Reward and hero are both assigned before the shared collection is touched, so the getters
      // reflect this reply even if addHero throws.
      this.hero=Army2.fromMessage(orig.getExtra());
      
      //update hero info.
      SessionData.heroes.addHero(hero);
    }
}
