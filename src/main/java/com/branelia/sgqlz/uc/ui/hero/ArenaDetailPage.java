/*
 * A titled page with two bottom buttons: one opens a dialog through OpenDialogClickListener, and
 * the other closes the page through DetailCloseClickListener.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.widget.BasePage;

/**
 * Details of the arena (巅峰战场), with its rules and a close button.
 */
public final class ArenaDetailPage extends BasePage {

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.setTitle("巅峰战场");
		addButton("规则", new OpenDialogClickListener(this));
		addButton("关闭", new DetailCloseClickListener(this));
	}
}
