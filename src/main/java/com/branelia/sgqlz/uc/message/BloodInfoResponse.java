/*
 * Reads a reply whose only content is a badge, turned into a Gear by Gear.create and kept for
 * getInfo; nothing is written to the session.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BadgeMessage;
import com.branelia.sgqlz.uc.model.Gear;

/**
 * 血战翻牌响应
 */
public final class BloodInfoResponse extends Response {
    private Gear info;

    public Gear getInfo() {
        return info;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        BadgeMessage message = new BadgeMessage();
        r.a(data, message, message);
        this.info = Gear.create(message.getBadge());
    }
}
