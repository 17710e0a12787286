/*
 * Callback for a completed tap on the castle map: it hides the castle info of the page it was
 * built with, then hides that page's popupMenu view.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * A tap on the castle map outside the panels folds the castle info and the system menu away.
 */
final class CastleMapCallback implements Callback {
	final CastleMainPage page;

	CastleMapCallback(CastleMainPage page) {
		this.page = page;
	}

	@Override
	public final void onComplete() {
		CastleMainPage.hideCastleInfo(this.page);
		ViewUtil.hide(this.page.findView(R.id.popupMenu));
	}
}
