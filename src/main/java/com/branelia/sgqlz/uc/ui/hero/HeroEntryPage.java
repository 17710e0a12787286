/*
 * Detail panel page whose loadPage fetches a page of player profiles from the server, records the
 * total count, and turns each profile into a rank entry paired with cached world object info. The
 * lookup ids come from each profile's diamond value and are deduplicated before one batch cache
 * query. The result keeps one entry per profile, in server order.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.util.ArrayList;
import java.util.List;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ProfileListHolder;
import com.branelia.sgqlz.uc.message2.PlayerProfile;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.HeroRankInfo;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.HeroRankAdapter;
import com.branelia.sgqlz.uc.util.ListUtil;

public final class HeroEntryPage extends ItemDetailPanel {
	protected BaseListAdapter createAdapter() {
		return new HeroRankAdapter(item);
	}

	public void onItemPicked(Object o) {
	}

	public void loadPage(PageData query) throws GameException {
		ProfileListHolder holder = ServerApi.getInstance().fetchMailBox(query);
		// When the holder has no items, only the total is set and the query gets no result list.
		query.setTotal(holder.getCount().intValue());
		if (!(holder.hasItems()))
			return;

		List<Integer> ids = new ArrayList();
		for (PlayerProfile logItem : (List<PlayerProfile>) holder.getItems()) {
			if (ids.contains(logItem.getDiamond()))
				continue;
			ids.add(logItem.getDiamond());
		}

		List<WorldObjectInfo> wois = CacheManager.familyCache.getFamilies(ids);

		List items = new ArrayList();
		WorldObjectInfo woi;
		for (PlayerProfile logItem : (List<PlayerProfile>) holder.getItems()) {
			woi = findEntryById(logItem.getDiamond().intValue(), wois);
			items.add(HeroRankInfo.fromProfile(logItem, woi));
		}
		query.setResult(items);
	}

	/**
	 * Linear search that returns the first entry whose type id equals id, or null when the list is
	 * empty or nothing matches, so the rank entry then gets a null object.
	 */
	private static WorldObjectInfo findEntryById(int id, List<WorldObjectInfo> list) {
		WorldObjectInfo ret = null;
		if (!(ListUtil.isEmpty(list))) {
			for (WorldObjectInfo l : list) {
				if (id != l.getTypeId())
					continue;
				ret = l;
				break;
			}
		}
		return ret;
	}
}
