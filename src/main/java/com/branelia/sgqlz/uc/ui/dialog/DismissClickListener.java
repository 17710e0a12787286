/*
 * Closes the owning message dialog when its content view is tapped, which also runs any pending
 * callback.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final MessageDialog owner;
	
	DismissClickListener(MessageDialog owner) {
		this.owner = owner;
	}
	
    public void onClick(View v) {
        owner.dismiss();
    }
}
