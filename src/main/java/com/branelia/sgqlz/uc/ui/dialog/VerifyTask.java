/*
 * Background verification for a RetrieveAction host. It sends the host's verifyType and the
 * entered value to the server, stores both in the host's preferences under FLAG and VALUE, and
 * syncs the session. On success it reports the numeric result as a toast for type 2 or as a
 * message for type 1, then closes the host dialog. Its own ProgressHelper shows progress while it
 * runs.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionHelper;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.util.TextUtil;

final class VerifyTask extends AsyncInvoker {
		private int result = 0;
		private ProgressHelper worker;
		
		private String title;
		private String value;
		final RetrieveAction host;
		public VerifyTask(RetrieveAction host,String title,String value) {
			super();
			this.host = host;
			this.worker = new ProgressHelper();
			this.title = title;
			this.value = value;
		}

		@Override
		protected final String getLoadingText() {
			return "验证中，请稍后...";
		}

		@Override
		protected final String getFailText() {
			return title;
		}

		@Override
		protected final void loadInBackground() throws GameException {
			result = ServerApi
					.getInstance().createGuild(host.verifyType, value).getResult();
			// Preferences are written only after createGuild returns, so a thrown GameException
			// leaves them unchanged.
			host.preferences.edit()
					.putInt("FLAG", host.verifyType).putString("VALUE",value)
					.commit();
			SessionHelper.sync();
		}

		@Override
		protected final void onSuccess() {
			// Any other verifyType shows nothing, but the host is still closed.
			if (host.verifyType == 2) {
				GameContext
						.getInstance()
						.showToast(""
								+ TextUtil.colorByHex(
										"" + result,
										""));
			} else if (host.verifyType == 1) {
				GameContext
						.getInstance()
						.showMessage(""
								+ TextUtil.colorByHex(
										"" + result,
										""),
								new VerifyErrorCallback(this));
			}
			host.dismissDialog();
		}

		@Override
		protected final void showProgress() {
			worker.showLoading();
		}

		@Override
		protected final void hideProgress() {
			worker.hideLoading();
		}
	}
