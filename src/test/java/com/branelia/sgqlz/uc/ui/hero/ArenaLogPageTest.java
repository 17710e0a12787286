package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.UpgradeAction;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The peak battlefield's log button opens its log, read page by page from the server's user data.
 */
@RunWith(RobolectricTestRunner.class)
public class ArenaLogPageTest {

	@Test
	public void theLogButtonLoadsTheArenaLog() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		UpgradeAction.dispatch(140);
		GameRun.waitUntil(root, () -> GameContext.getController().getCurrentPanel() instanceof TroopStrengthenScreen,
				10000, "the peak battlefield");
		GameRun.tap(root, "日志");
		// the server's log of the lord has no arena battle yet
		GameRun.waitUntil(root, () -> GameContext.getController().getCurrentPanel() instanceof ArenaLogPage
				&& GameRun.texts(root).contains("暂时没有巅峰战场日志"), 10000, "the log");
	}
}
