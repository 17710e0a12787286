/*
 * Streams the response body to the update file in 8 KB chunks and counts bytes in the downloaded
 * and total fields. The posted progress task receives this task itself rather than a copy of the
 * numbers. All UI changes go through the host's post. The finally block closes both streams and
 * disconnects on every path, including the early return.
 */
package com.branelia.sgqlz.uc.image;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.net.HttpClient2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update package into the updater's file, posting the progress to the UI thread
 * each time the percentage changes. A reply other than 200 shows the error message; a broken
 * transfer offers a retry.
 */
final class DownloadTask implements Runnable {
	final ApkUpdater updater;
	int downloaded;
	int total;

	DownloadTask(ApkUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void run() {
		HttpURLConnection conn = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			conn = (HttpURLConnection) new URL(updater.downloadUrl).openConnection();
			conn.setConnectTimeout(HttpClient2.serverTimeout);
			conn.setReadTimeout(HttpClient2.serverTimeout);
			// The status is checked before the file is opened, so an error reply never creates or
			// truncates the update file.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				GameContext.getHost().post(new ShowErrorTask(this));
				return;
			}
			total = conn.getContentLength();
			in = conn.getInputStream();
			out = new FileOutputStream(updater.apkFile);
			byte[] buf = new byte[8192];
			int n;
			int percent = -1;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
				downloaded += n;
				// The product is computed in long: 30,000,000 bytes times 100 would overflow an
				// int. A post is made only when the whole percent changes, so a normal download
				// posts about 101 times, going from -1 to each value from 0 to 100.
				if (total > 0 && (int) (downloaded * 100L / total) != percent) {
					percent = (int) (downloaded * 100L / total);
					GameContext.getHost().post(new ProgressTask(this));
				}
			}
			out.flush();
			// Without a content length the progress is reported once, as complete.
			if (total <= 0) {
				total = downloaded;
				GameContext.getHost().post(new ProgressTask(this));
			}
		} catch (IOException e) {
			GameContext.getHost().post(new ShowRetryDialogTask(this));
		} finally {
			try {
				if (in != null)
					in.close();
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
			if (conn != null)
				conn.disconnect();
		}
	}
}
