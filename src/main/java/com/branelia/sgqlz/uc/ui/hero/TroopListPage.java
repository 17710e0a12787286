/*
 * Loads a paged ranking list. loadPage asks the server for one page of rank briefs for the current
 * item. It then looks up each brief's index as a user and its draws value as a family through the
 * caches. The combined RankEntry list goes back in the query, where HonorRankAdapter2 shows it.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.util.ArrayList;
import java.util.List;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.RankBriefListMessage;
import com.branelia.sgqlz.uc.message2.RankBrief;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.RankEntry;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.HonorRankAdapter2;
import com.branelia.sgqlz.uc.util.ListUtil;

/**
 * Paged troop ranking of one rank type, shown through HonorRankAdapter2.
 */
public final class TroopListPage extends ItemDetailPanel {

	@Override
	protected final BaseListAdapter createAdapter() {
		return new HonorRankAdapter2(item);
	}

	@Override
	public final void onItemPicked(Object result) {
	}

	/**
	 * Linear search by type id; returns null when the list is empty or no entry matches.
	 */
	private static WorldObjectInfo findInfoByTypeId(int typeId,
			List<WorldObjectInfo> objectInfos) {
		if (!ListUtil.isEmpty(objectInfos)) {
			for (WorldObjectInfo objectInfo : objectInfos) {
				if (typeId == objectInfo.getTypeId()) {
					return objectInfo;
				}
			}
		}
		return null;
	}

	@Override
	public final void loadPage(PageData query) throws GameException {
		RankBriefListMessage message = ServerApi.getInstance().queryTroopList(
				item.getId(), query);
		// The total is set before the empty check, so a page without briefs still reports the
		// count.
		query.setTotal(message.getSecondValue());
		if (!message.hasRankBriefs()) {
			return;
		}
		// Values are collected without duplicates, so each cache is asked once per distinct index
		// or draws value.
		List<Integer> cityIds = new ArrayList<Integer>();
		List<Integer> typeIds = new ArrayList<Integer>();
		for (RankBrief obj : (List<RankBrief>) message.getRankBriefs()) {
			if (!cityIds.contains(obj.getIndex())) {
				cityIds.add(obj.getIndex());
			}
			if (!typeIds.contains(obj.getDraws())) {
				typeIds.add(obj.getDraws());
			}
		}
		// Index values are looked up as users and draws values as families, one batch call each
		// instead of one call per brief.
		List cityInfos = CacheManager.userCache.fetchUsers(cityIds);
		List<WorldObjectInfo> objectInfos = CacheManager.familyCache
				.getFamilies(typeIds);
		List<RankEntry> data = new ArrayList<RankEntry>();
		// Builds one entry per brief in server order; a draws value with no matching family gets
		// null from findInfoByTypeId.
		for (RankBrief obj : (List<RankBrief>) message.getRankBriefs()) {
			data.add(RankEntry.create(
					obj,
					ListUtil.findById(cityInfos, obj.getIndex().intValue()),
					findInfoByTypeId(obj.getDraws(), objectInfos)));
		}
		query.setResult(data);
	}
}
