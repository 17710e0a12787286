/*
 * Player list page that searches by a single user id, handing that id to the shared paged player
 * list.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.AttributeSet2;

// 搜索玩家列表页面
public final class IdPlayerList extends PlayerSearchPage {

	private AttributeSet2 query;

	public IdPlayerList(int userId) {
		// The query is built once, so every page load reuses the same id.
		query = new AttributeSet2();
		// The user id is stored through setBonus, and buildAttrs/buildTexts later carry it to the
		// server.
		query.setBonus(userId);
	}
	@Override
	public void loadPage(PageData paramArenaLogQuery) throws GameException {
		// Fetches one page with the query's attributes and texts, turns the reply into rank
		// entries and stores them in the page data for appendPage to consume.
		paramArenaLogQuery.setResult(SessionData.buildRankEntries(ServerApi.getInstance().exchangeGoods(paramArenaLogQuery, query.buildAttrs(), query.buildTexts())));
	}

}
