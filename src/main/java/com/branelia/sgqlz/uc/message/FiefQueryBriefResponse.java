/*
 * Reads brief info for a batch of fiefs: team entries become WorldObjects, and each player-owned
 * one is then enriched from other lists in the same reply. City info comes from the session when
 * the fief manager holds a bag for the object, otherwise from the level entry with the matching
 * player id, while protect status and status lists are matched by defender id.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ResultBundle;
import com.branelia.sgqlz.uc.message2.RankSummary;
import com.branelia.sgqlz.uc.message2.RewardBatch;
import com.branelia.sgqlz.uc.message2.WrapperInfo;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.model.WorldObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 领地简要信息查询响应
 */
public final class FiefQueryBriefResponse extends Response {
    private List<WorldObject> guildList;

    public FiefQueryBriefResponse() {
	this.guildList = new ArrayList();
    }

    public List<WorldObject> getGuildList() {
        return this.guildList;
    }

    @Override
    public void parse(byte[] data) throws GameException {
	ResultBundle message = new ResultBundle();
	r.a(data, message, message);

	this.guildList.addAll(WorldObject
	        .fromMessageList(message.getTeams()));

	for (Iterator localIterator = this.guildList.iterator(); localIterator
	        .hasNext();) {
	    WorldObject uentry = (WorldObject) localIterator.next();

	    // Objects that are not player-owned get none of the enrichment below.
	    if (!uentry.isPlayerOwned())
		continue;
	    // When the bag exists, the session's own cityInfo object is attached and the reply's
	    // levels are not searched.
	    if (SessionData.fiefManager.hasBag(uentry
		    .getObjectId())) {
		uentry.setCityInfo(SessionData.cityInfo);
	    } else
		for (Iterator localIterator1 = message.getLevels()
		        .iterator(); localIterator1.hasNext();)

		{
		    WrapperInfo info = (WrapperInfo) localIterator1
			    .next();
		    // First match wins: with levels for players 7 and 42, an object with id 42 takes the
		    // second entry and stops the scan.
		    if (info.getBody().getPlayerId().longValue() != uentry
			    .getObjectId())
			continue;
		    uentry
			    .setCityInfo(BuildingInfo
			            .fromMessage(info));
		    break;
		}

	    // Neither this loop nor the rewards loop breaks, so every matching summary or batch is
	    // applied in list order, the last one last.
	    for (Iterator localIterator1 = message.getSummaries()
		    .iterator(); localIterator1.hasNext();) {
		RankSummary summary = (RankSummary) localIterator1
		        .next();
		if (summary.getCount().intValue() != uentry
		        .getDefenderId())
		    continue;
		uentry.setProtectStatus(summary);
	    }

	    for (Iterator localIterator1 = message.getRewards()
		    .iterator(); localIterator1.hasNext();) {
		RewardBatch batch = (RewardBatch) localIterator1.next();
		if (batch.getTotal().intValue() != uentry
		        .getDefenderId())
		    continue;
		uentry.setStatusList(batch.getEntries());
	    }
	}
    }
}
