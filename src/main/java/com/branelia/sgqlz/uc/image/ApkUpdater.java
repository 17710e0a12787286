/*
 * Downloads an APK update into the host storage file vk_3g_tmp.apk on a background DownloadTask
 * thread and reports progress and errors through an UpdateListener. scheduleInstall posts
 * InstallTask, which opens that same file.
 */
package com.branelia.sgqlz.uc.image;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.dialog.MessageDialog;

import java.io.File;

public final class ApkUpdater {

	File apkFile;
	UpdateListener listener;
	/**
	 * Read once, when the class is first initialised, so the host must exist before ApkUpdater is
	 * first used; ShowErrorTask reads it too.
	 */
	static final String siteName = GameContext.getHost().getResources()
			.getString(R.string.website);
	String downloadUrl = GameContext.updateUrl;

	public ApkUpdater(UpdateListener listener) {
		this.listener = listener;
		apkFile = GameContext.getHost().getStorage().getFile("vk_3g_tmp.apk");
	}

	/**
	 * Downloads from the given address; progress goes to the main page's download button.
	 */
	public ApkUpdater(String url) {
		this(GameContext.getHost().getPagePanel().getDownloadButton());
		this.downloadUrl = url;
	}

	public static void scheduleInstall() {
		GameContext.getHost().post(new InstallTask());
	}

	public final void download() {
		if (apkFile == null) {
			String msg = GameContext.getHost().getResources()
					.getString(R.string.sdcard_error_msg)
					.replace("[website]", "" + siteName);
			new MessageDialog(msg).show();
			listener.onError();
		} else {
			(new Thread(new DownloadTask(this))).start();
		}
	}
}
