package com.branelia.sgqlz.uc.start;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.activity.MainActivity;
import com.branelia.sgqlz.uc.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: the stand-in server, then MainActivity under Robolectric (the Android host) through
 * SDK init, platform login, game login and data loading to the main city screen. Saves a
 * screenshot to target/start.png and prints the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class StartLauncher {
	private static long lastIdle;

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		StandInServer server = StandInServer.start();
		try {
			ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
			MainActivity activity = controller.get();
			View root = activity.getWindow().getDecorView();
			waitFor(root, R.id.loginBt, 60000);
			System.out.println("login screen: " + texts(root));
			// the user taps once the platform login has put "enter the game" on the button
			waitForText(root, R.id.loginBt, activity.getString(R.string.enter_game), 60000);
			System.out.println("platform login: " + texts(root));
			root.findViewById(R.id.loginBt).performClick();
			waitFor(root, R.id.mainWindow, 60000);
			shot(root, new File("target/start.png"));
			System.out.println("main screen: " + texts(root));
		} finally {
			server.stop();
		}
	}

	private static void waitFor(View root, int id, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			idle();
			View v = root.findViewById(id);
			if (v != null && v.isShown())
				return;
			Thread.sleep(50);
		}
		System.out.println("screen: " + texts(root));
		throw new AssertionError("not shown: " + root.getResources().getResourceEntryName(id));
	}

	private static void waitForText(View root, int id, String text, long millis)
			throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			idle();
			TextView v = (TextView) root.findViewById(id);
			if (v.isShown() && text.contentEquals(v.getText()))
				return;
			Thread.sleep(50);
		}
		System.out.println("screen: " + texts(root));
		throw new AssertionError("not shown: " + text);
	}

	// runs the main looper's due tasks; the looper's clock moves with the time waited, so delayed
	// posts run when their time has come
	private static void idle() {
		long now = System.currentTimeMillis();
		if (lastIdle != 0)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - lastIdle));
		else
			shadowOf(Looper.getMainLooper()).idle();
		lastIdle = now;
	}

	private static String texts(View v) {
		StringBuilder out = new StringBuilder();
		collect(v, out);
		return out.toString();
	}

	private static void collect(View v, StringBuilder out) {
		if (!v.isShown())
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.append('[').append(((TextView) v).getText()).append("] ");
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	private static void shot(View root, File file) throws Exception {
		root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
