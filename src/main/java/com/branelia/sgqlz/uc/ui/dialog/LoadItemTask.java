/*
 * Loads the world object for the owner dialog's cityId off the UI thread and, on success, opens it
 * through the inflater's showWorldObject.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

import java.util.ArrayList;
import java.util.List;

final class LoadItemTask extends AsyncInvoker {
	private WorldObject item;
	final CityResultDialog owner;

	LoadItemTask(CityResultDialog owner) {
		this.owner = owner;
	}

	@Override
	protected final String getLoadingText() {
		return "正在加载数据";
	}

	@Override
	protected final String getFailText() {
		return "";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// The batch query takes a list, so the single id is wrapped in a one-element list.
		ArrayList ids = new ArrayList(1);
		ids.add(Long.valueOf(this.owner.cityId));
		List details = ServerApi.getInstance().batchQueryDetails(ids);
		// A null or empty reply leaves item null, and onSuccess then shows nothing.
		if(details != null && details.size() > 0) {
			this.item = (WorldObject)details.get(0);
		}

	}

	@Override
	protected final void onSuccess() {
		if(this.item != null) {
			this.owner.viewInflater.showWorldObject(this.item);
		}

	}
}
