/*
 * Callback that dismisses its owning ConfirmDialog as soon as onComplete is called.
 */
package com.branelia.sgqlz.uc.widget;

import com.branelia.sgqlz.uc.image.Callback;

final class DialogDismissListener implements Callback {
	final ConfirmDialog owner;
	
	DialogDismissListener(ConfirmDialog owner){this.owner = owner;}
	
	@Override
	public final void onComplete() {
		owner.dismiss();
	}
}
