/*
 * Callback for ApkUpdater: the progress percent computed by ProgressTask, and download failure.
 */
package com.branelia.sgqlz.uc.image;

public interface UpdateListener {
	public abstract void onProgress(int progress);

	public abstract void onError();
}
