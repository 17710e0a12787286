/*
 * Runs the whole start once as a single test, with Robolectric's log sent to standard output, and
 * leaves a screenshot and the main screen's texts for a look at the result.
 */
package com.branelia.sgqlz.uc.start;

import android.view.View;

import com.branelia.sgqlz.uc.activity.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: the stand-in server, then MainActivity under Robolectric (the Android host) through
 * SDK init, platform login, game login and data loading to the main city screen. Saves a
 * screenshot to target/start.png and prints the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {

	@Test
	public void start() throws Exception {
		// Routes android.util.Log output to the console for this run.
		ShadowLog.stream = System.out;
		MainActivity activity = GameRun.login();
		View root = activity.getWindow().getDecorView();
		// A relative path, so the file lands under the working directory.
		GameRun.shot(root, new File("target/start.png"));
		System.out.println("main screen: " + GameRun.texts(root));
	}
}
