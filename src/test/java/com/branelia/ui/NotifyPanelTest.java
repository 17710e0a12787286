/*
 * Checks the main screen's notifications after login. The heartbeat fills the notification panel
 * with four kinds of row, and each tap removes its row and opens what it leads to: a family
 * dialog, a friend-request dialog, a confirmation that leads to the war page, and another that
 * leads to the troop log. The helper row finds a row by its text, and confirm taps btn1 on the
 * dialog that shows a text. The test then waits for the server's notices and the marquee, checks
 * the heartbeat log for runtime exceptions, and opens the notice list and the announcement list.
 */
package com.branelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.activity.MainActivity;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;
import com.branelia.sgqlz.uc.ui.hero.TroopLogPanel;
import com.branelia.sgqlz.uc.ui.hero.WarInfoPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Notifications and announcements on the main screen: the heartbeat brings a friend request, a
 * family notice and a troop event from the real-time log and a battle from its data sync into the
 * notification panel, each entry opens its dialog or page,
 * and the server's notices for the marquee; the notice icon opens the official notices; the
 * announcement button opens the list of announcements.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyPanelTest {

	@Test
	public void heartbeatNoticeShowsInThePanelAndOpensItsDialog() throws Exception {
		MainActivity activity = GameRun.login();
		View root = activity.getWindow().getDecorView();
		ViewGroup panel = (ViewGroup) root.findViewById(R.id.msgNotify);
		// The heartbeat brings the rows over time, so the wait allows up to 40 seconds for all
		// three texts.
		GameRun.waitUntil(root, () -> GameRun.texts(panel).contains("[你已加入家族]")
				&& GameRun.texts(panel).contains("[由于缺粮，士兵逃跑了]")
				&& GameRun.texts(panel).contains("遭到攻击，请前往查看"), 40000, "notices");
		// The starting row count; each tap below removes one row, so the count drops by one each
		// time.
		int rows = panel.getChildCount();
		GameRun.tap(panel, "你已加入家族");
		GameRun.idle();
		assertEquals(rows - 1, panel.getChildCount());
		// The family row opens a dialog about joining the family.
		assertTrue(GameRun.dialogTexts(), GameRun.dialogTexts().contains("批准加入桃园结义家族"));
		ShadowDialog.getLatestDialog().dismiss();
		// the request's row names the friend who sent it
		assertTrue(GameRun.texts(panel), GameRun.texts(panel).contains("[关云长]"));

		// The last dialog before the tap, kept to check that a new one opens.
		Dialog before = ShadowDialog.getLatestDialog();
		GameRun.tap(panel, "关云长");
		GameRun.idle();
		assertEquals(rows - 2, panel.getChildCount());
		assertNotSame(before, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();

		// the battle the heartbeat's data sync brought, once, opens the war page
		GameRun.tap(row(panel, "遭到攻击，请前往查看"));
		GameRun.idle();
		assertEquals(rows - 3, panel.getChildCount());
		assertTrue(!GameRun.texts(panel).contains("遭到攻击"));
		// The row's tap shows a confirmation first, and confirming it opens the war page.
		confirm("遭到攻击，请前往查看");
		GameRun.waitUntil(root, () -> GameContext.getController().getCurrentPanel()
				instanceof WarInfoPage, 10000, "the war page");

		// the real-time log's troop event, once, opens the troop log
		GameRun.tap(row(panel, "由于缺粮，士兵逃跑了"));
		GameRun.idle();
		assertEquals(rows - 4, panel.getChildCount());
		assertTrue(!GameRun.texts(panel).contains("[由于缺粮，士兵逃跑了]"));
		// The troop row's confirmation asks to view the troop log.
		confirm("查看部队日志");
		// The troop log counts as shown once it lists a troop of 300.
		GameRun.waitUntil(root, () -> GameContext.getController().getCurrentPanel()
				instanceof TroopLogPanel && GameRun.texts(root).contains("[部队] [数量：300]"), 10000, "the troop log");

		// the server's notices come with the heartbeat
		GameRun.waitUntil(root, () -> !SessionData.mapManager.getMessages().isEmpty()
				&& SessionData.noticeVersion == 2, 40000, "the server's notices");
		// and the marquee lists them without a new entry to the main screen
		ScrollText marquee = (ScrollText) root.findViewById(R.id.scrollText);
		// The marquee takes the notices without a new visit to the main screen.
		GameRun.waitUntil(root, () -> !marquee.getItems().isEmpty(), 10000, "the marquee");
		// the beat that brought them ran through: it built no map screen on its own thread
		assertTrue(ShadowLog.getLogsForTag("HeartBeat").stream().noneMatch(l -> l.throwable instanceof RuntimeException));

		// the notice icon opens the official notices
		for (Dialog d : ShadowDialog.getShownDialogs())
			d.dismiss();
		// With the earlier dialogs dismissed, the wait finds the notice list's text.
		GameRun.tap(root.findViewById(R.id.noticIconLayout));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("本服为测试服务器"), 10000,
				"the notice list");

		// the announcement button swaps itself for the list of announcements
		GameRun.tap(root.findViewById(R.id.annBt));
		// The announcement button hides itself as the list shows.
		assertTrue(root.findViewById(R.id.annDetail).isShown());
		assertTrue(!root.findViewById(R.id.annBt).isShown());
	}

	/** The notification row that shows the text. */
	private static View row(ViewGroup panel, String text) {
		// Scans the panel's children for the first one whose texts contain the text.
		for (int i = 0; i < panel.getChildCount(); i++)
			if (GameRun.texts(panel.getChildAt(i)).contains(text))
				return panel.getChildAt(i);
		// A missing row fails with the panel's texts in the message.
		throw new AssertionError("no row " + text + ": " + GameRun.texts(panel));
	}

	/** The user confirms the shown dialog that says the text. */
	private static void confirm(String text) {
		assertTrue(GameRun.dialogTexts(), GameRun.dialogTexts().contains(text));
		// Only dialogs that are still showing and contain the text get their btn1 tapped, so
		// dismissed dialogs are passed over.
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && GameRun.texts(d.getWindow().getDecorView()).contains(text))
				GameRun.tap(d.findViewById(R.id.btn1));
	}
}
