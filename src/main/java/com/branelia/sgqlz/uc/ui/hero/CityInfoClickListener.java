/*
 * On tap, starts a ReportTask for the defender of the war's battle city.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.task.ReportTask;

final class CityInfoClickListener implements View.OnClickListener {
	final WarInfoPage page;
	CityInfoClickListener(WarInfoPage page){
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		// Returns silently when the war info or its battle city has not been loaded yet.
		if(page.warInfo == null || page.warInfo.getBattleCity() == null){
			return;
		}
		new ReportTask(page.warInfo.getBattleCity().getDefenderId()).start2();
	}
}
