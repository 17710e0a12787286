/*
 * Paged friend list built on AbstractListPage. Each page is filled by SessionData.getRankRange, a
 * row opens a FriendInfoDialog, and the first button swaps this list for a BlackListDialog. The
 * static shown field lets reload refresh whichever list is open. refreshList also updates the
 * empty message.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.RewardEntry2;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.FriendListAdapter;
import com.branelia.sgqlz.uc.widget.AbstractListPage;

/**
 * The player's friends, a page at a time; a row opens the friend's card, the first button the
 * black list.
 */
public final class FriendListDialog extends AbstractListPage implements View.OnClickListener {

	/** The list on screen, which shows at once a friend taken off it. */
	static FriendListDialog shown;

	/**
	 * Each new instance replaces the earlier one in shown. The reference stays after dismissal,
	 * which is why reload also checks isShowing.
	 */
	public FriendListDialog() {
		shown = this;
		this.setButton(0, "黑名单", this);
		this.setButton(1, "关闭", super.closeClickListener);
		this.setTitle("好友");
		this.resetList();
	}

	/** Lists the session's friends again, on the list on screen. */
	static void reload() {
		if (shown != null && shown.isShowing())
			shown.resetList();
	}

	@Override
	protected final BaseListAdapter createAdapter() {
		return new FriendListAdapter();
	}

	@Override
	public final void loadData(PageData page) throws GameException {
		// The page object is filled in place by the call; nothing is returned here.
		SessionData.getRankRange(page);
	}

	@Override
	public final void onItemSelected(Object item) {
		new FriendInfoDialog((RewardEntry2) item).onLayout();
	}

	@Override
	protected final void refreshList() {
		super.refreshList();
		this.updateEmptyState();
	}

	@Override
	protected final String getEmptyText() {
		return "你还没有好友";
	}

	@Override
	public final void onClick(View v) {
		// Dismisses first so that only one of the two list dialogs is on screen.
		this.dismiss();
		new BlackListDialog().onLayout();
	}
}
