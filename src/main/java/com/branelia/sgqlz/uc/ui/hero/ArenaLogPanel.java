/*
 * Supplies a paged list of arena battle log entries to a DataPage host. getAdapter lazily creates
 * the BattleLogAdapter, and loadPage asks the server for the page that follows the adapter's last
 * item, then reports the entries and a total back through the PageData query. refresh hides the
 * bonus and gradient message views inside the container, so setContainer must be called before it.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.UserDataType;
import com.branelia.sgqlz.uc.model.ArenaLogList;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.BattleLogAdapter;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.DataPage;

import java.util.List;

public final class ArenaLogPanel implements DataPage {

	private ViewGroup container;
	private BattleLogAdapter adapter;
	
	@Override
	public final void refresh() {
		if(ViewUtil.isVisible(container.findViewById(R.id.bonusLayout))){
			ViewUtil.hideChild(container, R.id.bonusLayout);
		}
		if(ViewUtil.isVisible(container.findViewById(R.id.gradientMsgLayout))){
			ViewUtil.hide(container.findViewById(R.id.gradientMsgLayout));
		}
	}
	
	public final void setContainer(ViewGroup container) {
		this.container = container;
	}

	@Override
	public final String getTitle() {
		return "暂时没有巅峰战场日志";
	}

	@Override
	public final int getPageSize() {
		return 0;
	}

	@Override
	public final void loadPage(PageData query) throws GameException {
		// The adapter must already exist through getAdapter, because it is read here without a
		// null check; an empty adapter gives a null last item and so a cursor of 0L.
		ArenaLogList m = (ArenaLogList)adapter.getLastItem();
		// the last loaded entry is the cursor for the next page
		List<ArenaLogList> reportList = ArenaLogList.convert(ServerApi.getInstance().attackTarget(UserDataType.STATIC_USER_DATA_TYPE_ARENA_LOG, 
												m == null ? 0L : m.getId(), query.getPageSize()).getSkills());
		
		// A short page ends the list: with page size 20, 12 entries returned and 40 already shown,
		// the total becomes 52; a full page sets the total to Integer.MAX_VALUE so more can be
		// requested.
		if (reportList.size() < query.getPageSize()) {
			query.setTotal(adapter.getCount() + reportList.size());
		} else {
			query.setTotal(Integer.MAX_VALUE);
		}
		query.setResult(reportList);
	}

	@Override
	public final BaseListAdapter getAdapter() {
		if(adapter == null){
			adapter = new BattleLogAdapter();
		}
		return adapter;
	}

	@Override
	public final boolean hasMore() {
		return true;
	}

}
