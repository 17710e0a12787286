/*
 * Handles taps on a battle log row: type 1 opens a detail dialog for the entry, and any other type
 * shows the row's description text in an alert.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.BattleLogInfo;
import com.branelia.sgqlz.uc.ui.dialog.BattleLogDetailDialog;

final class BattleLogItemClickListener implements View.OnClickListener {
	
	final BattleLogAdapter2 adapter;

	private int type;
	private BattleLogInfo item;
	public BattleLogItemClickListener(BattleLogAdapter2 adapter, int type, BattleLogInfo item) {
		this.adapter = adapter;	
		this.type = type;
		this.item = item;
	}
	public void onClick(View arg0) {
		if (type == 1) {
			new BattleLogDetailDialog(item).show();
		}else{
			// The clicked view is the whole row, so the description view is found inside it and
			// its current text is reused.
			TextView articleView = (TextView) arg0
					.findViewById(R.id.logDesc);
			GameContext.getInstance().alert(
					articleView.getText().toString());
		}

	}
}
