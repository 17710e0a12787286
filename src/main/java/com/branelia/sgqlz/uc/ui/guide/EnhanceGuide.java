/*
 * Opens the guide panel and posts its tip step, then posts a close of the UI host's current page.
 * Because the close is posted, it runs after the work already queued on the host rather than at
 * once.
 */
package com.branelia.sgqlz.uc.ui.guide;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.hero.GuidePanel2703;

/**
 * Opens the page that explains troop enhancing and shows its tip; the tip marks tutorial 20.
 */
public final class EnhanceGuide {

	public void start() {
		new GuidePanel2703().open();
		new GuideStep2703().postHide();
		// the tip shown over its page, the page goes: the tip's tap leaves the 部队强化 list
		GameContext.getUiHost().post(new Runnable() {
			@Override
			public void run() {
				GameContext.getUiHost().close();
			}
		});
	}
}
