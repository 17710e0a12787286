/*
 * Uploads the chosen avatar file. It sends the file as the body of a POST to the server's icon
 * upload path, keyed by user id. On success it closes the window and shows a toast.
 */
package com.branelia.sgqlz.uc.ui.hero;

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
 * Uploads the avatar photo the player picked in the icon window.
 */
final class IconUploadTask extends AsyncInvoker {
	final IconSelectWindow window;

	IconUploadTask(IconSelectWindow window) {
		this.window = window;
	}

	@Override
	protected final String getLoadingText() {
		return "头像上传中...";
	}

	@Override
	protected final String getFailText() {
		return "头像上传失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// Any IOException is rethrown as a GameException with the same message, so the
		// AsyncInvoker failure path handles it.
		try {
			HttpURLConnection conn = HttpClient2.openPostConnection(GameContext.serverUrl
					+ "/icon/upload?userId=" + SessionData.user.getUserId());
			OutputStream os = conn.getOutputStream();
			// The file comes from window.iconFile, which the window has already checked is
			// non-null.
			InputStream is = new FileInputStream(window.iconFile);
			byte[] buffer = new byte[4096];
			int n;
			// Copies the file in 4096-byte chunks until read returns -1 at end of file.
			while ((n = is.read(buffer)) != -1)
				os.write(buffer, 0, n);
			is.close();
			os.flush();
			os.close();
			// Reading the response code is what completes the request; the check comes only after
			// the body is written.
			int code = conn.getResponseCode();
			conn.disconnect();
			// Any status other than 200, for example 500, fails the task with that code in the
			// message.
			if (code != 200)
				throw new GameException("http error,response code:" + code);
		} catch (IOException e) {
			throw new GameException(e.getMessage());
		}
	}

	@Override
	protected final void onSuccess() {
		window.dismiss();
		game.showToast("头像已更新");
	}
}
