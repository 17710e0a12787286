/*
 * Maps each player record of one reply to a BattleSlot and appends it to items in reply order.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.ItemListMessage4;
import com.branelia.sgqlz.uc.message2.PlayerMessage;
import com.branelia.sgqlz.uc.model.BattleSlot;

import java.util.ArrayList;
import java.util.List;

/**
 * Role list reply: one slot per role, with its server, name, description, count and rank.
 */
public final class ItemListResponse extends Response {
    /**
     * Created once per object and appended to by parse, never cleared.
     */
    private List items = new ArrayList();

    public final List getItems() {
        return items;
    }

    @Override
    protected void parse(byte[] data) {
        ItemListMessage4 message = new ItemListMessage4();
        com.b.a.r.a(data, message, message);
        // Each element is cast to PlayerMessage, so any other type throws ClassCastException.
        for (PlayerMessage player : (List<PlayerMessage>) message.getItems()) {
            BattleSlot slot = new BattleSlot();
            // Fields are renamed on the way: code becomes slot, title becomes desc, level becomes
            // count and score becomes rank; the numbers are unboxed with intValue, so a missing
            // one throws NullPointerException.
            slot.setSlot(player.getCode().intValue());
            slot.setName(player.getName());
            slot.setDesc(player.getTitle());
            slot.setCount(player.getLevel().intValue());
            slot.setRank(player.getScore().intValue());
            items.add(slot);
        }
    }
}
