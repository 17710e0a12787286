/*
 * Request that opens the given number of boxes for the user's army. On success it closes the
 * owning OpenAllBoxDialog before running the base request's own success handling.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.ItemInstance;

final class OpenAllBoxTask extends com.branelia.sgqlz.uc.task.Request {
		final OpenAllBoxDialog dialog;
		public OpenAllBoxTask(OpenAllBoxDialog owner,
				ItemInstance item, ArmyInfo arr, int openCount) {
			super(item,  arr,openCount,true);
			this.dialog = owner;
		}

		@Override
		protected final void onSuccess() {
			dialog.dismissDialog();
			super.onSuccess();
		}
	}
