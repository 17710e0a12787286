/*
 * A page with one message and one confirm button. open keeps the text, and initView loads the
 * gradient message layout, fills it as rich text and adds a button handled by an
 * ActionButtonListener given this page.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

/**
 * Asks the player to carry out the action the host holds ready.
 */
public final class ActionPage extends BasePage {
	private String text;

	public final void open(String text) {
		this.text = text;
		open();
	}

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.setTitle("");
		setContentLayout(R.layout.gradient_msg);
		ViewUtil.setRichTextByName(pageView.findViewById(R.id.gradientMsg), text);
		addButton("确定", new ActionButtonListener(this));
	}
}
