/*
 * Background upload of the icon file held by GuildIconPicker. loadInBackground posts the file's
 * raw bytes to the guild icon endpoint, with the session's family id in the query. Any IOException
 * or non-200 status is rethrown as a GameException. onSuccess, which dismisses the picker and
 * shows a toast, follows only a completed 200 upload.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.net.HttpClient2;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Uploads the family icon the player picked, then closes the picker.
 */
final class GuildIconSaveTask extends AsyncInvoker {
	final GuildIconPicker owner;

	GuildIconSaveTask(GuildIconPicker owner) {
		this.owner = owner;
	}

	@Override
	protected final String getLoadingText() {
		return "家族图标上传中...";
	}

	@Override
	protected final String getFailText() {
		return "家族图标上传失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		try {
			HttpURLConnection conn = HttpClient2.openPostConnection(GameContext.serverUrl
					+ "/guildicon/upload?guildId=" + SessionData.techManager.getGuildId());
			OutputStream os = conn.getOutputStream();
			InputStream is = new FileInputStream(owner.iconFile);
			// Copies in 4096-byte chunks until read returns -1, so the file is streamed rather
			// than loaded whole; for example, a 10000-byte file takes writes of 4096, 4096 and
			// 1808 bytes.
			byte[] buffer = new byte[4096];
			int n;
			while ((n = is.read(buffer)) != -1)
				os.write(buffer, 0, n);
			is.close();
			os.flush();
			os.close();
			// getResponseCode completes the request and waits for the reply. The connection is
			// dropped before the status is checked, so the code is already in hand.
			int code = conn.getResponseCode();
			conn.disconnect();
			if (code != 200)
				throw new GameException("http error,response code:" + code);
		} catch (IOException e) {
			throw new GameException(e.getMessage());
		}
	}

	@Override
	protected final void onSuccess() {
		owner.dismiss();
		game.showToast("家族图标已更新");
	}
}
