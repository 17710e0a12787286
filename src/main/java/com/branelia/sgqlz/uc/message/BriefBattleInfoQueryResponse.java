/*
 * Reads brief battle info for a batch of ids, turning each PlayerStats of the message into
 * CityData and appending it to battleList in order.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.message2.PlayerStatsList;
import com.branelia.sgqlz.uc.message2.PlayerStats;
import com.branelia.sgqlz.uc.model.CityData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BriefBattleInfoQueryResponse extends Response {
    private List battleList;

    public BriefBattleInfoQueryResponse() {
	this.battleList = new ArrayList();
    }

    public List getBattleList() {
        return this.battleList;
    }

    @Override
    public void parse(byte[] data) {
	PlayerStatsList message = new PlayerStatsList();
	r.a(data, message, message);
	PlayerStats stats;
	// The loop body only assigns stats; the add sits in the update clause, so it runs after each
	// assignment and every entry is converted exactly once.
	for (Iterator localIterator = message.getPlayers()
	        .iterator(); localIterator.hasNext(); this.battleList
	        .add(CityData.fromInfo(stats)))
	    stats = (PlayerStats) localIterator.next();
    }
}
