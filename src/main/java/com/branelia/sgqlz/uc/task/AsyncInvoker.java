/*
 * Base for jobs that do work off the calling thread. start2 calls showProgress, then starts a new
 * thread running InvokerTask. InvokerTask calls loadInBackground and posts a UiUpdater, which
 * calls onSuccess or handleError and then hideProgress. Subclasses keep their results in fields
 * between these calls.
 */
package com.branelia.sgqlz.uc.task;

import android.util.Log;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.host.UiHost;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * 异步执行器
 * 
 * 
 */
public abstract class AsyncInvoker {

	protected UiHost game = GameContext.getGame();

	protected abstract String getLoadingText();

	/**
	 * The message is the fail text followed by the resolved message when the fail text is
	 * non-empty, and otherwise just the resolved message.
	 */
	protected void handleError(GameException e) {
		Log.e("Invoker fail", Log.getStackTraceString(e));
		String msg = getFailText();
		if (!TextUtil.isEmpty(msg)) {
			msg += e.resolveMessage();
		} else {
			msg = e.resolveMessage();
		}
		GameContext.getGame().showAskCancelable("", msg, null, false);
	}

	protected abstract String getFailText();

	/** 处理服务调用 */
	protected abstract void loadInBackground() throws GameException;

	protected abstract void onSuccess();

	protected void showProgress() {
		UiHost host = GameContext.getGame();
		getLoadingText();
		host.clearMessages();
	}

	protected void hideProgress() {
		GameContext.getGame().updateView();
	}

	public final void start2() {
		showProgress();
		Thread workThread = new Thread(new InvokerTask(this));
		workThread.start();
	}
}
