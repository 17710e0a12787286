/*
 * Runs the equipment chest page: a message, an open button and the lord's currency in the top
 * text. The button starts an OpenTreasureBoxTask for this page. Every refresh rewrites the
 * currency from the session user.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

/**
 * The equipment chest (装备宝箱): opens a chest for gold and shows the equipment drawn.
 */
public final class SiegeOwner extends BasePage implements View.OnClickListener {
	private View openButton;

	public final void launch() {
		open();
	}

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.setTitle("装备宝箱");
		setContentLayout(R.layout.gradient_msg);
		ViewUtil.setTextOfChild(pageView, R.id.gradientMsg, "开启宝箱，可随机获得一件装备");
		openButton = addButton("开启宝箱", this);
	}

	@Override
	public final void refresh() {
		// Reads the currency again on every refresh, so a refresh after an opening shows the new
		// amount.
		setTopText("#rmb#" + SessionData.user.getCurrency());
		super.refresh();
	}

	@Override
	public final void onClick(View v) {
		if (v == openButton)
			new OpenTreasureBoxTask(this, 1, 1, 1).start2();
	}
}
