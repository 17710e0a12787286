/*
 * Player list page that searches with a full set of query conditions built by the search form.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.AttributeSet2;

// 查询玩家列表页面
public final class QueryPlayerList extends PlayerSearchPage {
	// 查询条件
	private AttributeSet2 query;

	public QueryPlayerList(AttributeSet2 query) {
		// Keeps a reference to the query rather than a copy. buildAttrs and buildTexts run again
		// on every page load, so any later change to this object affects the pages fetched after
		// it.
		this.query = query;
	}

	@Override
	public void loadPage(PageData paramArenaLogQuery)
			throws GameException {
		// Fetches one page with the query's attributes and texts, converts the reply into rank
		// entries and stores them as the page result.
		paramArenaLogQuery.setResult(SessionData.buildRankEntries(ServerApi
				.getInstance().exchangeGoods(paramArenaLogQuery,
						this.query.buildAttrs(),
						this.query.buildTexts())));
	}
}
