/*
 * Handles the OK press using the count buildDepleteText left on the OK button's tag. A positive
 * count opens that many boxes, zero or less just closes the dialog, and no tag opens the whole
 * stack.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;

final class OpenAllOkListener implements View.OnClickListener {
	final OpenAllBoxDialog dialog;

	OpenAllOkListener(OpenAllBoxDialog owner) {
		this.dialog = owner;
	}

	@Override
	public final void onClick(View v) {
		Object openCount = dialog.okButton.getTag();
		if (openCount != null) {
			int oc = (Integer) openCount;
			if (0 < oc) {
				new OpenAllBoxTask(dialog, dialog.box, 
						SessionData.user.toProto(), oc)
						.start2();
			} else {
				dialog.dismissDialog();
			}
		} else {
			new OpenAllBoxTask(dialog, dialog.box,
					 SessionData.user.toProto(),
					dialog.box.getAmount()).start2();
		}
	}
}
