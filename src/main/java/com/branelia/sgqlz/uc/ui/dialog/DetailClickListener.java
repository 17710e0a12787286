/*
 * Click listener that closes the web dialog and, only if the dialog holds a quest, starts a
 * request to finish that quest.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.task.FinishQuestInvoker;

final class DetailClickListener implements View.OnClickListener {
	final WebDialog dialog;

	DetailClickListener(WebDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.quest != null) {
			new FinishQuestInvoker(dialog.quest).start2();
		}
	}
}
