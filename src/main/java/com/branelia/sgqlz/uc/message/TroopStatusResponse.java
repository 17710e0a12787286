/*
 * Reads the troop-status reply: parse fills a PlayerStatsList and converts each PlayerStats into
 * an Equipment with Equipment.fromMessage, keeping the order of the reply.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.PlayerStats;
import com.branelia.sgqlz.uc.message2.PlayerStatsList;
import com.branelia.sgqlz.uc.model.Equipment;

import java.util.ArrayList;
import java.util.List;

/**
 * Troop status reply; one entry per status record.
 */
public final class TroopStatusResponse extends Response {
    private List list = new ArrayList();

    public final List getList() {
        return list;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        PlayerStatsList message = new PlayerStatsList();
        com.b.a.r.a(data, message, message);
        // The list is created once with the object and parse only appends to it, so parsing a
        // second body adds to the entries of the first instead of replacing them.
        for (PlayerStats stats : (List<PlayerStats>) message.getPlayers()) {
            list.add(Equipment.fromMessage(stats));
        }
    }
}
