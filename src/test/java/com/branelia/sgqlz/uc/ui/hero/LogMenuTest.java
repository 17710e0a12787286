/*
 * Walks from the main screen into the log menu and requires a non-empty description under each of
 * its first four rows. It then opens the event log and, for two rounds, opens that event's detail
 * dialog and closes it again. Both lists are taken through the current panel's findView, and the
 * event list is waited on until it holds more than one row.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The log menu (更多, 日志): each kind of log is described under its name, and 事件日志 lists the
 * lord's events from the server, each opening its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class LogMenuTest {

	@Test
	public void describesTheLogsAndListsTheEvents() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		// Notices are tapped away first, so that the taps that follow reach the main screen.
		GameRun.tapNoticesAway(root);
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.moreBt));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("日志"), 5000, "the more list");
		GameRun.tap(root, "日志");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[部队日志]"), 10000, "the logs");
		ListView menu = (ListView) GameContext.getInstance().getCurrentPanel().findView(R.id.listView);
		for (int i = 0; i < 4; i++)
			assertTrue(((TextView) menu.getChildAt(i).findViewById(R.id.desc)).getText().length() > 0);

		GameRun.tap(root, "事件日志");
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof EventLogPanel
				&& ((ListView) GameContext.getInstance().getCurrentPanel().findView(R.id.listView)).getCount() > 1,
				10000, "the events");
		ListView events = (ListView) GameContext.getInstance().getCurrentPanel().findView(R.id.listView);
		// Each round's row is found by its text, and its dialog is closed before the next round,
		// so the second check cannot be met by the first detail that is still open.
		for (String round : new String[] { "回合：2", "回合：4" }) {
			GameRun.tap(GameRun.withText(events, round));
			GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains(round), 5000, "the event's detail");
			GameRun.tap(GameRun.dialog(R.id.close).findViewById(R.id.close));
		}
	}
}
