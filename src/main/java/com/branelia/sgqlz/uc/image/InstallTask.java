/*
 * Opens the downloaded vk_3g_tmp.apk with a VIEW intent of the package-archive type, so the system
 * installer takes over. The file name must match the one ApkUpdater writes.
 */
package com.branelia.sgqlz.uc.image;

import android.content.Intent;
import android.net.Uri;

import com.branelia.sgqlz.uc.core.GameContext;

final class InstallTask implements Runnable {

	InstallTask() {
	}

	@Override
	public final void run() {
		Intent intent = new Intent("android.intent.action.VIEW");
		Uri uri = Uri.fromFile(GameContext.getHost().getStorage().getFile("vk_3g_tmp.apk"));
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		GameContext.getHost().getActivity().startActivity(intent);
	}
}
