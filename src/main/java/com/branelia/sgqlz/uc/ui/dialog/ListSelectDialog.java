/*
 * A list page for choosing a player. startSearch runs a PlayerSearchTask, which opens a second
 * ListSelectDialog over the results when it finds several players. Picking an item, or a single
 * search hit, turns the PlayerMessage into a LevelCache and passes it to the game's selection
 * handler in SELECT_MODE. After that the stored callback fires.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.message2.PlayerMessage;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.PlayerListAdapter;
import com.branelia.sgqlz.uc.widget.AbstractListPage;

import java.util.List;

public final class ListSelectDialog
		extends
			AbstractListPage {
	Callback callback;

	public ListSelectDialog() {
	}

	public ListSelectDialog(List data,
			Callback callback) {
		this.callback = callback;
		setDescription("");
		this.adapter.setItems(data);
	}

	/**
	 * Static, so PlayerSearchTask can submit a lone result without building a dialog first.
	 */
	static void submitPlayer(PlayerMessage playerMessage) {
		LevelCache player = new LevelCache(playerMessage
				.getCode(), playerMessage.getName());
		GameContext.getInstance().getSelectionHandler().onSelect(player,
				GameContext.SELECT_MODE);
	}

	final void loadNextPage() {
		if (callback != null)
			callback.onComplete();
	}

	@Override
	protected final BaseListAdapter createAdapter() {
		return new PlayerListAdapter();
	}

	@Override
	public final void loadData(PageData query) {
	}

	public final void startSearch(int serverState,
			String keyword, Callback callback) {
		this.callback = callback;
		new PlayerSearchTask(this,serverState,keyword,callback).start2();
	}

	@Override
	public final void onItemSelected(Object item) {
		// The selection is delivered before the callback runs and before the dialog closes.
		submitPlayer((PlayerMessage) item);
		loadNextPage();
		dismissDialog();
	}
}
