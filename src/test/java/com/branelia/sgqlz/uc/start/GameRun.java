package com.branelia.sgqlz.uc.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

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

	/** The latest request of the type (MSG_REQ_TYPE) the stand-in answered, with its values; "" before any. */
	public static String request(String type) {
		java.util.List<String> log;
		try {
			log = server().getLog();
		} catch (IOException e) {
			throw new AssertionError(e);
		}
		for (int i = log.size() - 1; i >= 0; i--)
			if (log.get(i).startsWith("MSG_REQ_" + type + " "))
				return log.get(i);
		return "";
	}

	/** The stand-in server stops, as when the connection is lost; the next server() starts it again. */
	public static synchronized void stopServer() {
		server.stop();
		server = null;
	}

	/** Starts the program and logs in; returns on the main city screen. */
	public static MainActivity login() throws Exception {
		server();
		// the previous run's game goes to the background as MainActivity.onPause sends it there:
		// its heartbeat stops and no longer beats into this run's session
		if (com.branelia.sgqlz.uc.core.GameContext.getController() != null)
			com.branelia.sgqlz.uc.core.GameContext.getController().onLeave();
		// a beat already under way ends first: its requests after this run's login would take the
		// notices that this session's first beat is to get
		for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end
				&& Thread.getAllStackTraces().values().stream().anyMatch(GameRun::midBeat);)
			Thread.sleep(50);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ownStorage();
		View root = activity.getWindow().getDecorView();
		// the user taps once the platform login has put "enter the game" on the button
		waitForText(root, R.id.loginBt, activity.getString(R.string.enter_game), 60000);
		tap(root.findViewById(R.id.loginBt));
		waitFor(root, R.id.mainWindow, 60000);
		return activity;
	}

	/** Whether the thread runs a heartbeat's requests: in HeartBeatTask.run, and not in its sleep between beats. */
	private static boolean midBeat(StackTraceElement[] stack) {
		for (int i = 1; i < stack.length; i++)
			if (stack[i].getClassName().equals("com.branelia.sgqlz.uc.image.HeartBeatTask")
					&& stack[i].getMethodName().equals("run"))
				return !stack[i - 1].getMethodName().equals("sleep");
		return false;
	}

	/**
	 * Robolectric gives each test its own files folder, while the tables read through the storage
	 * of the process's first start (CsvCache.storage): each test's start points them at its own.
	 */
	public static void ownStorage() throws Exception {
		java.lang.reflect.Field storage = com.branelia.sgqlz.uc.config.CsvCache.class.getDeclaredField("storage");
		storage.setAccessible(true);
		storage.set(null, com.branelia.sgqlz.uc.core.GameContext.getInstance().getStorage());
	}

	/** From the main screen, 部队 and the first general of the list: his detail page. */
	public static com.branelia.sgqlz.uc.ui.hero.HeroDetailPage openFirstGeneral(View root)
			throws InterruptedException {
		return openGeneral(root, 0);
	}

	/** From the main screen, 部队 and the general at the index of the list: his detail page. */
	public static com.branelia.sgqlz.uc.ui.hero.HeroDetailPage openGeneral(View root, int index)
			throws InterruptedException {
		tap(root.findViewById(R.id.troopBt));
		waitUntil(root, () -> texts(root).contains("[诸葛亮]"), 10000, "the generals");
		tap(((android.widget.ListView) root.findViewById(R.id.listView)).getChildAt(index));
		waitUntil(root, () -> com.branelia.sgqlz.uc.core.GameContext.getInstance()
				.getCurrentPanel() instanceof com.branelia.sgqlz.uc.ui.hero.HeroDetailPage, 10000, "the detail page");
		return (com.branelia.sgqlz.uc.ui.hero.HeroDetailPage) com.branelia.sgqlz.uc.core.GameContext.getInstance()
				.getCurrentPanel();
	}

	/** On a march page, the general picked for the main slot and 确定: the march's cost is asked. */
	public static void marchWith(View root, String general) throws InterruptedException {
		tap(root.findViewById(R.id.hero1));
		waitUntil(root, () -> texts(root).contains("[选择主将]"), 10000, "the generals");
		tap(root, general);
		waitUntil(root, () -> !texts(root).contains("[选择主将]"), 10000, "the general chosen");
		tap(root, "确定");
		waitUntil(root, () -> dialogTexts().contains("粮草出征"), 10000, "the cost");
	}

	/** The window of the latest shown dialog that shows the view id, or null. */
	public static View dialog(int id) {
		java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			Dialog d = shown.get(i);
			View v = d.isShowing() ? d.getWindow().getDecorView().findViewById(id) : null;
			if (v != null && v.isShown())
				return d.getWindow().getDecorView();
		}
		return null;
	}

	/**
	 * The user's tap on the shown text (in the window or one of the shown dialogs), at the text's
	 * place on screen.
	 */
	public static void tap(View root, String text) {
		View v = find(root, text);
		java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0 && v == null; i--)
			if (shown.get(i).isShowing())
				v = find(shown.get(i).getWindow().getDecorView(), text);
		if (v == null)
			throw new AssertionError("no text to tap: " + text + "; screen: " + texts(root)
					+ "; dialogs: " + dialogTexts());
		tap(v);
	}

	/**
	 * A finger's tap on the view: down, then up at its centre on screen, sent to the root of its
	 * window, where whatever lies on top at that place takes it. The user waits while the game
	 * loads (its input shield is up).
	 */
	public static void tap(View v) {
		View shield = v.getRootView().findViewById(R.id.inputShield);
		try {
			waitUntil(v.getRootView(), () -> shield == null || !shield.isShown(), 30000, "the end of the loading");
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		// what shows is laid out (a frame passes); the user scrolls the control fully into sight
		pass(50);
		android.graphics.Rect seen = new android.graphics.Rect();
		if (!v.getGlobalVisibleRect(seen) || seen.width() < v.getWidth() || seen.height() < v.getHeight()) {
			v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
			pass(50);
		}
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		View top = under(v.getRootView(), x, y);
		// the control, or the nearest one round it that listens for touches (a text's row)
		View target = v;
		while (!target.isClickable() && target.getParent() instanceof View)
			target = (View) target.getParent();
		if (top != target && !isWithin(top, v))
			throw new AssertionError("a touch at " + x + "," + y + " does not reach " + texts(v) + v + ": "
					+ (top == null ? "nothing takes it" : "it lands on " + texts(top) + top));
		touch(v.getRootView(), x, y);
		// a list takes its row's tap once the row has shown pressed
		pass(200);
	}

	/**
	 * A finger's drag on the bar, from its track's left end to the given part of the track, sent
	 * to the root of its window. The track must take most of the window's width (its row's free
	 * room), or a finger has none to drag along.
	 */
	public static void slide(android.widget.SeekBar bar, float part) {
		pass(50);
		if (bar.getWidth() <= bar.getRootView().getWidth() / 2)
			throw new AssertionError("a bar of " + bar.getWidth() + " of the window's "
					+ bar.getRootView().getWidth() + " leaves a finger no track to drag along");
		int[] at = new int[2];
		bar.getLocationInWindow(at);
		float left = at[0] + bar.getPaddingLeft(), y = at[1] + bar.getHeight() / 2f;
		float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
		long t = android.os.SystemClock.uptimeMillis();
		for (int i = 0; i <= 11; i++)
			bar.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20,
					i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP
							: android.view.MotionEvent.ACTION_MOVE, left + track * part * Math.min(i, 10) / 10, y, 0));
		pass(200);
	}

	/** A finger's drag on the view, from its point (x, y) by (dx, dy). */
	public static void drag(View view, float x, float y, float dx, float dy) {
		long t = android.os.SystemClock.uptimeMillis();
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 4; i++)
			view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 30, android.view.MotionEvent.ACTION_MOVE,
					x + dx * i / 4, y + dy * i / 4, 0));
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
	}

	/** The looper's clock moves on by the milliseconds and runs what comes due. */
	private static void pass(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		lastIdle = System.currentTimeMillis();
	}

	/** True when v is the group or lies in it. */
	private static boolean isWithin(View v, View group) {
		for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
			if (p == group)
				return true;
		return false;
	}

	/** A new lord's first visit of a page shows the guide's tip over it: the user taps it away. */
	public static void tapTipAway(View root) throws InterruptedException {
		View guide = root.findViewById(R.id.guideWindow);
		waitUntil(root, guide::isShown, 5000, "the guide's tip");
		// the tip takes taps after a second
		Thread.sleep(1100);
		tap(guide);
	}

	/** The arena's guide on a lord's first visit: its tip, then the last place's highlight. */
	public static void passArenaGuide(View root) throws InterruptedException {
		tapTipAway(root);
		ViewGroup guide = (ViewGroup) root.findViewById(R.id.guideWindow);
		waitUntil(root, () -> guide.isShown() && guide.getChildCount() > 0, 5000, "the last place's mask");
		Thread.sleep(1100);
		tap(guide.getChildAt(0));
	}

	/**
	 * The login's notices lie at the window's left middle until each is tapped: the user waits for
	 * the four that the heartbeat brings and taps them away, closing what each opens with the back key.
	 */
	public static void tapNoticesAway(View root) throws InterruptedException {
		ViewGroup panel = (ViewGroup) root.findViewById(R.id.msgNotify);
		waitUntil(root, () -> java.util.stream.Stream.of("[你已加入家族]", "[由于缺粮，士兵逃跑了]", "遭到攻击，请前往查看", "[关云长]")
				.allMatch(texts(panel)::contains), 40000, "the login's notices");
		while (panel.getChildCount() > 0) {
			Dialog before = ShadowDialog.getLatestDialog();
			tap(panel.getChildAt(0));
			if (ShadowDialog.getLatestDialog() != before)
				ShadowDialog.getLatestDialog().onBackPressed();
		}
	}

	/** The view that takes a touch at the window's point: the top one there that listens for touches, or null. */
	private static View under(View v, float x, float y) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		if (!v.isShown() || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight())
			return null;
		if (v instanceof ViewGroup)
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
				View top = under(((ViewGroup) v).getChildAt(i), x, y);
				if (top != null)
					return top;
			}
		// a scrolling frame takes a touch on its content as the start of a scroll
		boolean scrolls = (v instanceof android.widget.ScrollView || v instanceof android.widget.HorizontalScrollView)
				&& ((ViewGroup) v).getChildCount() > 0;
		return v.isClickable() || scrolls ? v : null;
	}

	/** The texts of the shown dialogs, the latest last. */
	public static String dialogTexts() {
		StringBuilder out = new StringBuilder();
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing())
				collect(d.getWindow().getDecorView(), out);
		return out.toString();
	}

	/** The user's tap on a building of the castle map (its manor location id). */
	public static void tapBuilding(View root, int id) {
		android.graphics.Rect r = com.branelia.sgqlz.uc.core.GameContext.getUiHost().getPagePanel()
				.getCastleMap().getItemRect(id);
		touch(root.findViewById(R.id.castleUI), r.exactCenterX(), r.exactCenterY());
	}

	/** The user's tap on a tile of the shown world map, at its centre. */
	public static void tapTile(View root, long tile) {
		View map = root.findViewById(R.id.mapView);
		android.graphics.Point p = ((com.branelia.sgqlz.uc.ui.map.core.MapView) map).getProjection()
				.toPixels(com.branelia.sgqlz.uc.util.MapTileUtil.tileToCoord(tile), null);
		touch(map, p.x, p.y);
	}

	/** A finger's tap on the view at the point: down, then up. */
	private static void touch(View view, float x, float y) {
		long t = android.os.SystemClock.uptimeMillis();
		for (int action : new int[] { android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP })
			view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, x, y, 0));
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
		throw new AssertionError("not shown: " + what + "; screen: " + texts(root) + "; dialogs: "
				+ dialogTexts());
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

	/** The last visible view under root that shows exactly the text (a button's label), or null. */
	public static View withText(View root, String text) {
		java.util.List<View> found = showing(root, text);
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}

	/** The first visible view under root that shows exactly the text, or null. */
	private static View find(View root, String text) {
		java.util.List<View> found = showing(root, text);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The visible views under v that show exactly the text, in order. */
	private static java.util.List<View> showing(View v, String text) {
		java.util.List<View> found = new java.util.ArrayList<View>();
		if (!v.isShown())
			return found;
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
			found.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				found.addAll(showing(((ViewGroup) v).getChildAt(i), text));
		return found;
	}

	/** True when the view shows with a real size inside its window, where a finger reaches it. */
	public static boolean onScreen(View v) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		View window = v.getRootView();
		return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
				&& at[0] + v.getWidth() <= window.getWidth() && at[1] + v.getHeight() <= window.getHeight();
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
