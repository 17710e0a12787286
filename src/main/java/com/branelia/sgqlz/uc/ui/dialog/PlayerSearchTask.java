/*
 * Background query started by ListSelectDialog.startSearch that fetches players matching a type
 * and keyword from the server. A single hit is submitted directly, several hits open a new
 * ListSelectDialog, and no hits submit nothing.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.PlayerMessage;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

import java.util.List;

final class PlayerSearchTask extends  AsyncInvoker {
	int type;
	String keyword;
	List results;
	Callback callback;
	final ListSelectDialog dialog;

	public PlayerSearchTask(ListSelectDialog owner,int type,String keyword,Callback callbak) {
		this.dialog = owner;
		this.type = type;
		this.keyword = keyword;
		this.callback = callbak;
	}

	@Override
	protected final String getLoadingText() {
		return "";
	}

	@Override
	protected final String getFailText() {
		return "";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		this.results = ServerApi.getInstance().queryServerList(
				this.type, this.keyword);
	}

	@Override
	protected final void onSuccess() {
		// Zero or one result ends by firing the owner's callback through loadNextPage. The case
		// with several results returns early and leaves the callback to the new dialog.
		if (results.size() == 1) {
			ListSelectDialog.submitPlayer((PlayerMessage) results
					.get(0));
		} else if (results.size() > 1) {
			new ListSelectDialog(results,this.callback).show();
			return;
		}
		dialog.loadNextPage();
	}
}
