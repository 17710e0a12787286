/*
 * Drives the update flow through the UI after a login. It opens a WebDialog on
 * GameContext.updateUrl, taps download, waits for the progress view to ask for an install, then
 * confirms and checks the intent that is started. A second pass uses a package name the server
 * lacks and expects the failure message. Every step polls with GameRun.waitUntil under a time
 * limit, because the results appear only after pending work has run.
 */
package com.branelia.sgqlz.uc.image;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.activity.MainActivity;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;
import com.branelia.sgqlz.uc.ui.dialog.WebDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The client's self-update: the update page's download fetches the package into the storage
 * while the main page shows the progress; when it is complete, its install asks the system to
 * install the file; a package the server does not have leads to the site's own download.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkUpdaterTest {

	@Test
	public void downloadsAndInstallsTheUpdate() throws Exception {
		MainActivity main = GameRun.login();
		View root = main.getWindow().getDecorView();
		// the update page (its opener is the game's code)
		new WebDialog("升级", GameContext.updateUrl, null).show();
		// The button texts contain ideographic spaces and must be matched exactly as shown.
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("下　　载"), 5000, "the update page");
		GameRun.tap(root, "下　　载");
		// R.id.percent showing 请安装 within 10 s marks the download as complete.
		GameRun.waitForText(root, R.id.percent, "请安装", 10000);

		GameRun.tap(root.findViewById(R.id.downloadFrame));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("新版本已下载完成，是否立即安装？"), 5000,
				"the install dialog");
		GameRun.tap(root, "安　　装");
		GameRun.waitUntil(root, () -> shadowOf(main).peekNextStartedActivity() != null, 5000,
				"the install");
		// The intent must carry the package-archive MIME type, and the file at its data path must
		// hold exactly the expected text, read as UTF-8.
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("stand-in update package of the client", new String(
				Files.readAllBytes(new File(install.getData().getPath()).toPath()),
				StandardCharsets.UTF_8));

		// a package the server does not have: the message points to the site's download
		new WebDialog("升级", GameContext.updateUrl.replace("client.apk", "none.apk"), null).show();
		// replace changes the URL only if updateUrl contains client.apk; otherwise the same
		// package would be fetched and no failure would be shown.
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("下　　载"), 5000, "the update page");
		GameRun.tap(root, "下　　载");
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[更新失败，请到以下地址下载最新版本：官方网站]"),
				10000, "the update's failure");
	}
}
