/*
 * Callback that, once an operation completes, sends the held dialog back by calling its goBack
 * method.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.image.Callback;

final class BackCallback implements Callback{
	final BaseDialog dialog;

	BackCallback(BaseDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onComplete() {
		dialog.goBack();
	}

}
