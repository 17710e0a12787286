/*
 * Paged list of the session's black list, built on AbstractListPage. loadData fills each page from
 * SessionData, a row opens a BlackListEntryDialog, and the add button swaps the list for a
 * PlayerSearchDialog. The newest list is kept in a static field so that reload can refresh it from
 * elsewhere in the package.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.RewardEntry2;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.BlackListAdapter;
import com.branelia.sgqlz.uc.widget.AbstractListPage;

/**
 * The players on the black list, a page at a time; a row opens the player's card, and a player
 * is added by id.
 */
public final class BlackListDialog extends AbstractListPage implements View.OnClickListener {

	/** The list on screen, which shows at once a player taken off it. */
	static BlackListDialog shown;

	public BlackListDialog() {
		// Each new list replaces the one kept before; reload acts on it only while it shows.
		shown = this;
		this.setButton(0, "添加", this);
		this.setButton(1, "关闭", super.closeClickListener);
		this.setTitle("黑名单");
		this.resetList();
	}

	/** Lists the session's black list again, on the list on screen. */
	static void reload() {
		if (shown != null && shown.isShowing())
			shown.resetList();
	}

	@Override
	protected final BaseListAdapter createAdapter() {
		return new BlackListAdapter();
	}

	@Override
	public final void loadData(PageData page) throws GameException {
		SessionData.getRejectedRange(page);
	}

	@Override
	public final void onItemSelected(Object item) {
		new BlackListEntryDialog((RewardEntry2) item).show();
	}

	@Override
	protected final void refreshList() {
		super.refreshList();
		// The empty text is updated after each refresh, so a list that has become empty shows its
		// message.
		this.updateEmptyState();
	}

	@Override
	protected final String getEmptyText() {
		return "黑名单中没有玩家";
	}

	@Override
	public final void onClick(View v) {
		this.dismiss();
		new PlayerSearchDialog().show();
	}
}
