/*
 * Goes from the main page's events to the peak battlefield, a TroopStrengthenScreen, and passes
 * its guide. It then opens the log and taps the won row to reach a BattleView. Panels are read
 * through GameContext.getController. Each wait checks both the panel type and its text, because
 * the log fills only after the server answers.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The peak battlefield's log button opens its log, read page by page from the server's user data;
 * a row replays its battle.
 */
@RunWith(RobolectricTestRunner.class)
public class ArenaLogPageTest {

	@Test
	public void theLogButtonLoadsTheArenaLog() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		// the events of the main page lead to the peak battlefield
		GameRun.tap(root.findViewById(R.id.eventBtn));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("巅峰战场"), 5000, "the events");
		GameRun.tap(root, "巅峰战场");
		GameRun.waitUntil(root, () -> GameContext.getController().getCurrentPanel() instanceof TroopStrengthenScreen,
				10000, "the peak battlefield");
		// The battlefield's guide is passed first, so the "日志" tap reaches the button.
		GameRun.passArenaGuide(root);
		GameRun.tap(root, "日志");
		// the server's log of the lord holds one won challenge, whose row replays its battle
		GameRun.waitUntil(root, () -> GameContext.getController().getCurrentPanel() instanceof ArenaLogPage
				&& GameRun.texts(root).contains("[胜利]"), 10000, "the log");
		// The tap matches the row by its "胜利" text.
		GameRun.tap(root, "胜利");
		GameRun.waitUntil(root, () -> GameContext.getController().getCurrentPanel() instanceof BattleView,
				10000, "the battle");
	}
}
