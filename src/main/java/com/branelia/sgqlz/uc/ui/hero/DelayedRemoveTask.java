/*
 * Runnable that hides a view when it runs, unless the view now carries a different numeric tag;
 * when the hidden view is the host's selected one, the host panel is refreshed.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.util.ViewUtil;

final class DelayedRemoveTask implements Runnable {
	private long tag;
	private View view;
	final HeroPatronizeWindow host;

	public DelayedRemoveTask(HeroPatronizeWindow host, long tag, View view) {
		this.host = host;
		this.tag = tag;
		this.view = view;
	}

	public void run() {
		Object temp = view.getTag();
		// Skip if the view has been re-tagged by a newer task
		if (temp != null) {
			long t = ((Long) temp).longValue();
			if (tag != t)
				return;
		}
		ViewUtil.hide(view);
		if (view == host.selectedView) {
			host.refreshPanel();
			// Reload only when the session's current id differs from the last hero id and the host
			// is not locked.
			if ((host.lastHeroId != host.session.getCurrentId())
					&& (!(host.locked)))
				HeroPatronizeWindow.reloadCurrentHero(host);
		}
	}
}
