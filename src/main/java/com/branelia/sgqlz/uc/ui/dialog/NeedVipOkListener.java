/*
 * Dismisses its NeedVipDialog first and then resets that dialog's controller.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class NeedVipOkListener implements View.OnClickListener{
	
	final NeedVipDialog dialog;
	
	NeedVipOkListener(NeedVipDialog d) {
		dialog = d;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		dialog.controller.reset();
	}
}
