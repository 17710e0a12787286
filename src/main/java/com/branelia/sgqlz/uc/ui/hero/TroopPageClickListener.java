/*
 * Shows help dialog 903 when the recruit page's building-description button is clicked; the stored
 * page is not used.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.ui.dialog.HelpDialog;

final class TroopPageClickListener implements View.OnClickListener {
	final RecruitTroopPage page;

	TroopPageClickListener(RecruitTroopPage recruittroopframe) {
		super();
		page = recruittroopframe;
	}

	@Override
	public void onClick(View v) {
		(new HelpDialog(903)).show();
	}

}
