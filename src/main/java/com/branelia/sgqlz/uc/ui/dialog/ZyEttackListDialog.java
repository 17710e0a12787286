/*
 * Lists the active battles from SessionData.armyManager in a list page. loadData puts the whole
 * list in as the result, with its size as the total. Selecting a row closes the page and opens the
 * battle of that city's owner.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.CityData;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.widget.AbstractListPage;

import java.util.List;

/**
 * The battles running around the player's places: for each, where it is, who attacks and who
 * defends. A row opens the battle.
 */
public final class ZyEttackListDialog extends AbstractListPage {

	public ZyEttackListDialog() {
		super();
		setTitle("战况");
		resetList();
	}

	@Override
	public final void loadData(PageData query) {
		List battles = SessionData.armyManager.getActiveBattleInfos();
		query.setResult(battles);
		query.setTotal(battles.size());
	}

	@Override
	public final void onItemSelected(Object item) {
		close();
		game.openBattle(((CityData) item).getOwner());
	}

	@Override
	protected final BaseListAdapter createAdapter() {
		return new ReinforceFiefAdapter(this);
	}

	@Override
	protected final String getEmptyText() {
		return "目前没有进行中的战斗";
	}
}
