/*
 * Opens the dungeon cards by dispatching action 200 directly instead of through the screens, taps
 * 卡牌1 and waits for the dialog naming the reward.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.model.UpgradeAction;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dungeon cards (副本翻牌, action 200): the tapped card turns over, then the reward the server
 * sends for it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DungeonCardWindowTest {

	@Test
	public void theTappedCardTurnsAndItsRewardShows() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		// dispatch is called once the login has finished, so the cards open over the logged-in
		// main screen.
		UpgradeAction.dispatch(200);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[卡牌1]"), 10000, "the cards");
		GameRun.tap(root, "卡牌1");
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("金币袋"), 10000, "the card's reward");
	}
}
