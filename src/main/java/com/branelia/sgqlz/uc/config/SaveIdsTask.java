/*
 * Sends the changed ids to ServerApi.updateFormation with an empty second list, hands the reply to
 * the manager and then notifies it.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the troops of the bags whose ids changed and merges them into the manager; a failure is
 * only printed.
 */
final class SaveIdsTask implements Runnable {
	final ItemBagManager manager;
	final List ids;

	SaveIdsTask(ItemBagManager manager, List ids) {
		this.manager = manager;
		this.ids = ids;
	}

	@Override
	public final void run() {
		try {
			manager.applySync(ServerApi.getInstance().updateFormation(ids, new ArrayList()));
			// Reached only when applySync has returned, so listeners never hear of a failed sync.
			manager.notifyChanged();
		} catch (GameException e) {
			e.printStackTrace();
		}
	}
}
