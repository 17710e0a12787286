/*
 * Sends one hero id in a SingleValueMessage, under the hero-skills message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.SingleValueMessage;

import java.io.OutputStream;

/**
 * Asks for the skills of one hero.
 */
public final class HeroSkillsRequest extends Request {
    private SingleValueMessage body;

    public HeroSkillsRequest(int heroId) {
        // heroId is an int here, while HeroDevourRequest takes its hero id as a long, so an id
        // above Integer.MAX_VALUE can't be passed through this constructor.
        body = new SingleValueMessage().setFirst(heroId);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_HERO_SKILLS.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
