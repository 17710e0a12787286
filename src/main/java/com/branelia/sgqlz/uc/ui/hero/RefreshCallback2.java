/*
 * Callback that reloads the owning dialog once its completion is signalled.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.image.Callback;

final class RefreshCallback2 implements Callback {
	final AssistDialog owner;

	RefreshCallback2(AssistDialog assistDialog) {
		this.owner = assistDialog;
	}

	@Override
	public final void onComplete() {
		this.owner.reload();
	}
}
