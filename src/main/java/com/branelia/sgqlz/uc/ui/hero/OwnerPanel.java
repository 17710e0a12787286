/*
 * Shows the lord's resources, with buttons for a resource report and for the lord's own castle.
 * initView sets the title, the header layout and the two buttons. refresh fills the page's
 * attribute views from the session user, using the default resource entries. The panel is also its
 * own Callback, so onComplete, reached when the report is back, refreshes the page again.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.ResourceEntry;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

/**
 * The lord's holdings: the resource bar, a report button that fetches the latest resource
 * overview from the server, and a button that shows the lord's own castle as others see it.
 */
public final class OwnerPanel extends BasePage implements Callback {
	/** Runs once the resource report is back. */
	final Callback target = this;

	@Override
	protected final byte getBottomType() {
		// Returns the same bottom type as RewardPanel and SiegeOwner.
		return 1;
	}

	@Override
	protected final void initView() {
		super.setTitle("主公");
		setHeaderLayout(R.layout.user_info_head);
		addButton("资源汇报", new ReportClickListener(this));
		addButton("我的主城", new HeroShopClickListener(this));
	}

	@Override
	public final void refresh() {
		// Reads SessionData.user each time, so a refresh shows the latest values the session
		// holds.
		ViewUtil.fillAttributes(content, ResourceEntry.createDefaults(), SessionData.user);
		super.refresh();
	}

	@Override
	public final void onComplete() {
		refresh();
	}
}
