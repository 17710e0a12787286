package com.branelia.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The events and rewards hub: the main page's rewards button shows the reward entries of the
 * event table; the daily sign-in entry opens the sign-in, whose claim shows the server's reward.
 */
@RunWith(RobolectricTestRunner.class)
public class EventPanelTest {

	@Test
	public void signsInFromTheRewardsGrid() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		root.findViewById(R.id.rewardsBtn).performClick();
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("每日签到"), 5000, "the rewards");
		assertTrue(GameRun.texts(root).contains("装备宝箱"));
		// the events (mode 1) are not in the rewards grid
		assertFalse(GameRun.texts(root).contains("铜雀台"));

		GameRun.tap(root, "每日签到");
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.checkinRewards) != null, 5000, "the sign-in");
		GameRun.dialog(R.id.checkinRewards).findViewById(R.id.checkinRewards).performClick();
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.checkinRewards) == null
				&& GameRun.dialogTexts().contains("金币袋"), 10000, "the sign-in reward");

		// claimed today: the sign-in shows it, and its button takes no second tap
		root.findViewById(R.id.rewardsBtn).performClick();
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("每日签到"), 5000, "the rewards again");
		GameRun.tap(root, "每日签到");
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.checkinRewards) != null, 5000, "the sign-in again");
		assertFalse(GameRun.dialog(R.id.checkinRewards).findViewById(R.id.checkinRewards).isEnabled());
	}
}
