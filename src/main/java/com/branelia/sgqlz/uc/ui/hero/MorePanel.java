/*
 * Lists the main page's extra functions as rows of a popup and opens the chosen one. The
 * constructor hands the base panel eight names and eight listeners that are all this panel, so
 * every row lands in the same onClick. There the tapped view is turned back into its row index,
 * and a switch on that index picks what to open. Row order in the names array and the case numbers
 * must stay in step.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

/**
 * The main page's "more" list (更多): the functions that have no button of their own on the main
 * page. A row closes the list and opens its function.
 */
public final class MorePanel extends OptionsPanel implements View.OnClickListener {

	public MorePanel() {
		super("更多");
		setItems(new String[] { "任务", "主公", "部队", "日志", "查找玩家", "铜雀台", "凤仪亭", "选项" },
				new View.OnClickListener[] { this, this, this, this, this, this, this, this });
	}

	@Override
	public final void onClick(View v) {
		// getPositionForView returns the index of the row holding the tapped view, or -1 when the
		// view is not in the list; -1 matches no case, so nothing opens.
		int position = listView.getPositionForView(v);
		// The popup is dismissed before the chosen function opens.
		dismiss();
		// Each case matches a name by its index in the constructor's array, so 0 is 任务 and 7 is
		// 选项.
		switch (position) {
			case 0:
				new ListCallback().resetSelection();
				break;
			case 1:
				new OwnerPanel().open();
				break;
			case 2:
				new TroopPanel().open();
				break;
			case 3:
				new LogMenu().open();
				break;
			case 4:
				new SearchPanel().open();
				break;
			case 5:
				viewInflater.openFreeCrystal();
				break;
			case 6:
				new RoulettePage().load();
				break;
			case 7:
				new OptionsPanel().show();
				break;
		}
	}
}
