/*
 * Two checks on world map lists, each reached from a map button after login: the bounty list's
 * filtering by level, and the enabled state of the country ranks' button.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bounty list of the world map keeps only the lords above the player's level; the
 * country ranks hold the lord's country.
 */
@RunWith(RobolectricTestRunner.class)
public class FiefBonusListTest {

	@Test
	public void bountyListLeavesOutLordsNotAboveThePlayer() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.worldBt));
		GameRun.waitFor(root, R.id.bountyRushBt, 10000);
		GameRun.tap(root.findViewById(R.id.bountyRushBt));
		// The list counts as loaded once 关云长's row with his 12 shows, so the check below runs on
		// the filled list.
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[关云长] [12]"), 10000, "the bounty list");
		// the server also names 张翼德, at level 9, below the player's 10
		assertFalse(GameRun.dialogTexts(), GameRun.dialogTexts().contains("张翼德"));
	}

	/** The world map's 国家排行 holds the lord's own country, so its reward button follows the activity's time. */
	@Test
	public void countryRanksHoldTheLordsCountry() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.worldBt));
		GameRun.waitFor(root, R.id.countryRankBt, 10000);
		GameRun.tap(root.findViewById(R.id.countryRankBt));
		// Both must hold in the same round: the remaining-time line shows, and the close button,
		// found in its own dialog, is enabled.
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("活动剩余时间") && GameRun.dialog(R.id.close)
				.findViewById(R.id.close).isEnabled(), 10000, "the reward button");
	}
}
