/*
 * Opens the main page's rewards grid and then the peak rewards. It checks that the peak quest item
 * is listed while the main line quest is not, and taps finishBtn to get the merit alert.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The peak battlefield's rewards, opened by action 54 (the rewards grid's entry): the
 * synced peak quest is listed, the main line quest is not, and an exchange without the merit it
 * costs is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ArenaRewardPageTest {

	@Test
	public void listsThePeakRewardsAndRefusesAnExchangeWithoutMerit() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		// the rewards of the main page lead to the peak battlefield's rewards
		GameRun.tap(root.findViewById(R.id.rewardsBtn));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("巅峰奖励"), 5000, "the rewards grid");
		GameRun.tap(root, "巅峰奖励");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[虎符礼盒]"), 10000, "the rewards");
		// Checked once the list has shown, against the text of the whole window.
		assertFalse(GameRun.texts(root).contains("初出茅庐"));

		// findViewById returns the first finishBtn in the tree, so this is the first row's
		// exchange.
		GameRun.tap(root.findViewById(R.id.finishBtn));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("功勋不足"), 5000, "the merit alert");
	}
}
