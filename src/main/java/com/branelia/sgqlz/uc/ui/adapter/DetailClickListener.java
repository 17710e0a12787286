/*
 * Click handler that opens an ArmyDetailDialog for its ArmyInfo, passing the target field of the
 * ArmyListAdapter it was built with; that field is read at tap time, not at construction.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.ui.dialog.ArmyDetailDialog;

final class DetailClickListener implements View.OnClickListener {
	final ArmyListAdapter adapter;
	private ArmyInfo info;

	public DetailClickListener(ArmyListAdapter adapter, ArmyInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		new ArmyDetailDialog(info, adapter.target).open();
	}
}
