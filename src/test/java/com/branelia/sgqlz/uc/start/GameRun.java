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
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * The host's part of a run: the stand-in server on the settings' ports (once per test JVM), and
 * MainActivity under Robolectric from its start to the main city screen, with the user's one tap
 * on 进入游戏. Shared by the start (StartLauncher) and the tests that need the game.
 */
public final class GameRun {
	private static StandInServer server;
	private static long lastIdle;

	private GameRun() {
	}

	public static synchronized StandInServer server() throws IOException {
		if (server == null)
			server = StandInServer.start();
		return server;
	}

	/** Starts the program and logs in; returns on the main city screen. */
	public static MainActivity login() throws Exception {
		server();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		// the user taps once the platform login has put "enter the game" on the button
		waitForText(root, R.id.loginBt, activity.getString(R.string.enter_game), 60000);
		root.findViewById(R.id.loginBt).performClick();
		waitFor(root, R.id.mainWindow, 60000);
		return activity;
	}

	public static void waitFor(View root, int id, long millis) throws InterruptedException {
		waitUntil(root, () -> {
			View v = root.findViewById(id);
			return v != null && v.isShown();
		}, millis, root.getResources().getResourceEntryName(id));
	}

	public static void waitForText(View root, int id, String text, long millis)
			throws InterruptedException {
		waitUntil(root, () -> {
			TextView v = (TextView) root.findViewById(id);
			return v != null && v.isShown() && text.contentEquals(v.getText());
		}, millis, text);
	}

	/** Runs the main looper until the condition holds. */
	public static void waitUntil(View root, BooleanSupplier condition, long millis, String what)
			throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			idle();
			if (condition.getAsBoolean())
				return;
			Thread.sleep(50);
		}
		throw new AssertionError("not shown: " + what + "; screen: " + texts(root));
	}

	// runs the main looper's due tasks; the looper's clock moves with the time waited, so delayed
	// posts run when their time has come
	public static void idle() {
		long now = System.currentTimeMillis();
		if (lastIdle != 0)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - lastIdle));
		else
			shadowOf(Looper.getMainLooper()).idle();
		lastIdle = now;
	}

	/** The texts of the visible views, in order. */
	public static String texts(View v) {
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

	public static void shot(View root, File file) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
