/*
 * Worker-thread body for AsyncInvoker. It runs loadInBackground, retries it once after
 * re-verification on code 149, and posts a UiUpdater carrying either success or the error.
 */
package com.branelia.sgqlz.uc.task;

import android.util.Log;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.config.SessionHelper;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.api.ServerApi;

final class InvokerTask implements Runnable {

	final AsyncInvoker invoker;

	InvokerTask(AsyncInvoker invoker) {
		this.invoker = invoker;
	}

	public final void run() {
		GameException ex = null;
		try {
			try {
				invoker.loadInBackground();
			} catch (GameException ex2) {
				// 错误码149：重新验证后重试一次
				if (ex2.getCode() == 149) {
					// The retry is not wrapped, so a second failure goes to the outer catch and is
					// posted as an error.
					ServerApi.getInstance().verifyAccountPassword();
					SessionHelper.onRelogin();
					invoker.loadInBackground();
				} else {
					// 错误码153：先通知会话处理，再继续抛出
					if (ex2.getCode() == 153
							&& SessionData.user != null) {
						SessionData.user.getUserId();
						SessionHelper.onBanned();
					}
					throw ex2;
				}
			}
			invoker.game.post(new UiUpdater(invoker));
		} catch (GameException e) {
			ex = e;

		} catch (Exception e) {
			// Other exceptions are wrapped with their message and posted, so hideProgress still
			// runs.
			invoker.game.post(new UiUpdater(invoker)
					.setError(new GameException(e.getMessage())));
			Log.e("Invoker", e.getMessage(), e);
			return;
		}
		if (ex != null) {
			invoker.game.post(new UiUpdater(invoker).setError(ex));
		}
	}
}
