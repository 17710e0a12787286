/*
 * Reads the prop field of a ListHolderWrapperMessage reply and turns it into a Reward2 kept as
 * hero.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ListHolderWrapperMessage;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * Reply whose hero reward is read from the prop field.
 */
public class HeroDetailResponse extends Response {
    private Reward2 hero;

    public final Reward2 getHero() {
        return hero;
    }

    /**
     * Left open to subclasses: HeroEquipDetailResponse adds nothing, so it reads its reply exactly
     * this way. A GameException from fromData leaves hero unchanged.
     */
    @Override
    protected void parse(byte[] data) throws GameException {
        ListHolderWrapperMessage message = new ListHolderWrapperMessage();
        com.b.a.r.a(data, message, message);
        hero = Reward2.fromData(message.getProp());
    }
}
