/*
 * Shows one reward entry with its subtitle and a go button; the time and reward rows of the shared
 * layout are hidden. open stores the entry before opening because initView reads it. A click
 * dispatches the entry's getDuration value to UpgradeAction. When autoClick is set, onShow clears
 * it and clicks the button once.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.ParsedRecord;
import com.branelia.sgqlz.uc.model.UpgradeAction;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

/**
 * A reward entry such as 拜财神 (worshipping the god of wealth): its text and the go button that
 * opens what the entry offers.
 */
public final class FortunePanel extends BasePage implements View.OnClickListener {
	/** Set by the tutorial: the next panel presses its go button by itself. */
	public static boolean autoClick = false;

	private ParsedRecord entry;
	private View goButton;

	public final void open(ParsedRecord entry) {
		this.entry = entry;
		open();
	}

	@Override
	protected final void initView() {
		super.setTitle(entry.getTitle());
		setContentLayout(R.layout.event_entry_detail);
		ViewUtil.hideChild(pageView, R.id.timeTitle);
		ViewUtil.hideChild(pageView, R.id.time);
		ViewUtil.setTextById(pageView, R.id.content, entry.getSubtitle());
		ViewUtil.hideChild(pageView, R.id.rewardTitle);
		ViewUtil.hideChild(pageView, R.id.reward);
		goButton = pageView.findViewById(R.id.go);
		goButton.setOnClickListener(this);
	}

	@Override
	public final void onShow() {
		super.onShow();
		if (autoClick) {
			// Cleared before the click, so only the first panel shown after the flag is set
			// presses its button.
			autoClick = false;
			goButton.performClick();
		}
	}

	@Override
	public final void onClick(View v) {
		UpgradeAction.dispatch(entry.getDuration());
	}
}
