/*
 * Callback given along with the verify result message. When it completes, it shows a MessageDialog
 * with the verify error string from resources, wired to the host's messageCallback.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.Callback;

final class VerifyErrorCallback implements Callback {
		final VerifyTask owner;

		VerifyErrorCallback(VerifyTask task) {
			owner = task;
		}

		@Override
		public final void onComplete() {
			new MessageDialog(
					"",
					owner.host.context.getResources().getString(
							R.string.verifi_error_msg), null, owner.host.messageCallback)
					.show();
		}
	}
