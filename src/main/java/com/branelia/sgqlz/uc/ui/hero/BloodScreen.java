/*
 * Entry page with two buttons: the battle button opens a BloodBattleScreen, and any other click
 * opens a BloodRankPage.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.widget.BasePage;

/**
 * Entry of the endless blood battle (无尽血战): opens the battle or its daily ranking.
 */
public final class BloodScreen extends BasePage implements View.OnClickListener {
	private View bloodButton;

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.setTitle("无尽血战");
		bloodButton = addButton("开启血战", this);
		// The battle button gets a fixed id, so it can be found by R.id.bloodBtn.
		bloodButton.setId(R.id.bloodBtn);
		addButton("排行", this);
	}

	@Override
	public final void onClick(View v) {
		// Only the battle button is matched; every other view, here the ranking button, opens the
		// ranking.
		if (v == bloodButton) {
			new BloodBattleScreen().open();
		} else {
			new BloodRankPage().open();
		}
	}
}
