/*
 * An AsyncInvoker: the background step stores the list from queryOnlinePlayers, and the success
 * step joins the describe() text of each ActivityEvent into one string for
 * SlotMachinePage.showWinners.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ActivityEvent;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

import java.util.Iterator;
import java.util.List;

/**
 * Loads the slot machine's latest winners and shows them on its page, one line each.
 */
final class WinnersLoadTask extends AsyncInvoker {
	final SlotMachinePage host;
	private List winners;

	WinnersLoadTask(SlotMachinePage host) {
		this.host = host;
	}

	@Override
	protected final String getLoadingText() {
		return null;
	}

	@Override
	protected final String getFailText() {
		return null;
	}

	@Override
	protected final void loadInBackground() throws GameException {
		winners = ServerApi.getInstance().queryOnlinePlayers();
	}

	@Override
	protected final void onSuccess() {
		StringBuilder text = new StringBuilder();
		// Every line ends with <br>, the last one too: two events give "a<br>b<br>", and an empty
		// list gives an empty string.
		for (Iterator it = winners.iterator(); it.hasNext();)
			text.append(((ActivityEvent) it.next()).describe()).append("<br>");
		host.showWinners(text.toString());
	}
}
