/*
 * Reads one reply into a detail part, kept as the raw DetailedInfoMessage, and a prop part, turned
 * into a Reward2.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ListHolderInfoMessage;
import com.branelia.sgqlz.uc.message2.DetailedInfoMessage;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * Settings reply: the saved item and the owner resources.
 */
public final class ItemInfoResponse extends Response {
    private DetailedInfoMessage item;
    private Reward2 owner;

    public final DetailedInfoMessage getItem() {
        return item;
    }

    public final Reward2 getOwner() {
        return owner;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        ListHolderInfoMessage message = new ListHolderInfoMessage();
        com.b.a.r.a(data, message, message);
        // item is stored before owner is converted, so a GameException from fromData still leaves
        // item set; it is the same message type GuildInfoUpdateRequest sends.
        item = message.getDetail();
        owner = Reward2.fromData(message.getProp());
    }
}
