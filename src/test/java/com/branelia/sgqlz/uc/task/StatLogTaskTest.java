/*
 * Checks the uploads by reading the server's request log. After login it waits for the log post
 * and the subscription check. It then turns on DebugConfig's network statistics with a batch of
 * two and waits for a batch post. Last, it sends two tile lines itself. The static DebugConfig
 * values are restored in finally, so later tests in the same JVM see 50 and disabled again.
 */
package com.branelia.sgqlz.uc.task;

import android.view.View;

import com.branelia.sgqlz.uc.config.TileUploader;
import com.branelia.sgqlz.uc.core.DebugConfig;
import com.branelia.sgqlz.uc.start.GameRun;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The stats and log uploads: the start's config-loaded stat line reaches the log endpoint and the
 * subscription is checked; with the network statistics on, the requests' timing lines go up in
 * batches; the tile lines go up gzipped.
 */
@RunWith(RobolectricTestRunner.class)
public class StatLogTaskTest {

	@Test
	public void statsAndLogsReachTheServer() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.waitUntil(root, () -> logged("POST /log") && logged("GET /subscribe/check"), 10000,
				"the start's stat line and subscribe check");
		// Only a second is allowed, since the stat line travels in the log post that was already
		// seen.
		GameRun.waitUntil(root, () -> logged(",7,完成载入配置"), 1000, "the stat line's text");

		DebugConfig.enabled = true;
		// A batch of two fills after two timed requests, so the heartbeat alone soon sends one.
		DebugConfig.maxBatchSize = 2;
		try {
			// the heartbeat's requests fill the batch
			GameRun.waitUntil(root, () -> logged("POST /batch") && logged("*nw*:"), 30000,
					"the timing lines");
		} finally {
			DebugConfig.enabled = false;
			DebugConfig.maxBatchSize = 50;
		}

		new TileUploader().upload(Arrays.asList("1001,许昌", "1002,洛阳"));
		// The two lines arrive in the log joined by " | ".
		GameRun.waitUntil(root, () -> logged("1001,许昌 | 1002,洛阳"), 10000, "the tile lines");
	}

	/**
	 * Any log line containing the text counts, whichever request it came from.
	 */
	private static boolean logged(String text) {
		try {
			return GameRun.server().getLog().stream().anyMatch(line -> line.contains(text));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
