package com.branelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.activity.MainActivity;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Notifications and announcements on the main screen: the heartbeat brings a friend request from
 * the real-time log into the notification panel, named by its sender, whose entry opens the
 * answer to it; the announcement button opens the list of announcements.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyPanelTest {

	@Test
	public void heartbeatNoticeShowsInThePanelAndOpensItsDialog() throws Exception {
		MainActivity activity = GameRun.login();
		View root = activity.getWindow().getDecorView();
		ViewGroup panel = (ViewGroup) root.findViewById(R.id.msgNotify);
		GameRun.waitUntil(root, () -> panel.getChildCount() > 0, 40000, "notice");
		assertEquals(1, panel.getChildCount());
		// the request's row names the friend who sent it
		assertEquals("[关云长] ", GameRun.texts(panel));

		Dialog before = ShadowDialog.getLatestDialog();
		panel.getChildAt(0).performClick();
		GameRun.idle();
		assertEquals(0, panel.getChildCount());
		assertNotSame(before, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();

		// the announcement button swaps itself for the list of announcements
		root.findViewById(R.id.annBt).performClick();
		assertTrue(root.findViewById(R.id.annDetail).isShown());
		assertTrue(!root.findViewById(R.id.annBt).isShown());
	}
}
