/*
 * Opens the campaign list and taps the row RoleListPage.findDefaultRoleIndex gives to reach
 * BloodScreen, then starts the blood battle. It challenges level 1, which is won, and level 2,
 * which is lost, closing each battle with GameContext close. It checks the level shown after each
 * battle and after reopening. showing compares the controller's current panel with a class.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The endless blood battle (无尽血战): its row in the campaign list opens it; a challenge fights
 * the level, the battle the server sends plays, and only a won battle opens the next level, where
 * the blood battle opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class BloodScreenTest {

	private static boolean showing(Class<?> type) {
		return type.isInstance(GameContext.getController().getCurrentPanel());
	}

	@Test
	public void challengesTheFirstLevel() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.campaignBt));
		GameRun.waitUntil(root, () -> showing(RoleListPage.class), 10000, "the campaign list");
		ListView list = ((RoleListPage) GameContext.getController().getCurrentPanel()).getListView();
		// RoleListPage itself computes the row index, so the tap hits the row it treats as the
		// default one.
		GameRun.tap(list.getChildAt(RoleListPage.findDefaultRoleIndex()));
		GameRun.waitUntil(root, () -> showing(BloodScreen.class), 10000, "the blood battle");

		GameRun.tap(root.findViewById(R.id.bloodBtn));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("第1关"), 10000, "the first level");
		GameRun.tap(GameRun.withText(root, "挑战"));
		// The battle is recognised by its panel type together with the troop texts "[弓兵]" and
		// "[200(0)]".
		GameRun.waitUntil(root, () -> showing(BattleView.class) && GameRun.texts(root).contains("[弓兵]")
				&& GameRun.texts(root).contains("[200(0)]"), 10000, "the battle");

		// the battle is won: the next level; the second level's battle is lost: the level stays
		GameContext.getInstance().close();
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("第2关"), 10000, "the second level");
		GameRun.tap(GameRun.withText(root, "挑战"));
		GameRun.waitUntil(root, () -> showing(BattleView.class) && GameRun.texts(root).contains("[200(0)]"), 10000,
				"the lost battle");
		GameContext.getInstance().close();
		// After the loss the level screen is current again, and it still shows level 2.
		GameRun.waitUntil(root, () -> showing(BloodBattleScreen.class), 10000, "the level");
		assertTrue(GameRun.texts(root), GameRun.texts(root).contains("第2关"));

		// back, and 开启血战 again: it opens at the level reached
		GameContext.getInstance().close();
		// Closing the level screen returns to BloodScreen, so bloodBtn starts the battle again.
		GameRun.waitUntil(root, () -> showing(BloodScreen.class), 10000, "the blood battle");
		GameRun.tap(root.findViewById(R.id.bloodBtn));
		GameRun.waitUntil(root, () -> showing(BloodBattleScreen.class) && GameRun.texts(root).contains("第2关"), 10000,
				"the level reached");
	}
}
