/*
 * Shows the no-family message with two buttons: join opens a GuildSearchPage, and create opens a
 * GuildCreateDialog.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.ui.dialog.GuildCreateDialog;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Family entry for a player without a family: join one of the existing families or found one.
 */
public final class GuildPanel extends BaseWindow implements View.OnClickListener {
	private View listButton;

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.setTitle("家族");
		setContentLayout(R.layout.gradient_msg);
		ViewUtil.setTextOfChild(pageView, R.id.gradientMsg, "您还没有加入家族，可以申请加入已有家族，或者创建自己的家族");
		listButton = addButton("加入家族", this);
		addButton("创建家族", this);
	}

	@Override
	public final void onClick(View v) {
		// Only the join button is kept in a field, so any other clicked view, here the create
		// button, opens the create dialog.
		if (v == listButton) {
			new GuildSearchPage().open();
		} else {
			new GuildCreateDialog().show();
		}
	}
}
