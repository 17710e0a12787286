/*
 * Callback whose completion starts a new DeleteSdCardImgInvoker task through start2 on every call.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.task.DeleteSdCardImgInvoker;

final class ForwardListener implements Callback {
	ForwardListener(TipsPanel panel) {
		this.owner = panel;
	}

	final TipsPanel owner;

	@Override
	public final void onComplete() {
		new DeleteSdCardImgInvoker().start2();
	}
}
