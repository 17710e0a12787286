/*
 * Confirm dialog that shows a single block of rule text in a scrolling layout.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class RuleDialog extends ConfirmDialog {
	String ruleText;

	public RuleDialog(String paramString1, String paramString2) {
		super(paramString1);
		this.ruleText = paramString2;
	}

	@Override
	protected final View createContentView() {
		// Inflates without attaching, so the base dialog can place the view in contentFrame
		// itself.
		return host.inflateView(R.layout.gamble_recharge_direct, this.contentFrame,
				false);
	}

	@Override
	public final void onLayout() {
		// Fills in the text, resets the close button and hides the scroll bar before the base
		// layout runs.
		ViewUtil.setTextById(this.dialogView, R.id.gamble_spc, this.ruleText);
		resetCloseButton();
		this.dialogView.findViewById(R.id.scroll)
				.setVerticalScrollBarEnabled(false);
		super.onLayout();
	}
}
