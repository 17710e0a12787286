/*
 * Opens an equipment chest from the rewards and then plays the slot machine from the more menu,
 * both in one logged-in session. Each step is checked against the texts the server's answers put
 * on the page or in dialogs. Between the two parts, closeAll clears the chest's screens so that
 * the system button can be reached again.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The equipment chest (the main page's rewards, 装备宝箱) shows the equipment the server's
 * answer gives; the slot machine (铜雀台, from the more list) turns the reels to the server's
 * result, and three equal reels show the prize of the server's answer; the page shows the latest
 * winners, and its rules their text.
 */
@RunWith(RobolectricTestRunner.class)
public class SlotMachinePageTest {

	@Test
	public void opensAChestAndPlaysTheSlotMachine() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		// Notices shown after login are tapped away first so that the rewards button takes the
		// tap.
		GameRun.tapNoticesAway(root);
		// the equipment chest, from the main page's rewards
		GameRun.tap(root.findViewById(R.id.rewardsBtn));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("装备宝箱"), 5000, "the rewards");
		GameRun.tap(root, "装备宝箱");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("开启宝箱"), 5000, "the chest");
		GameRun.tap(root, "开启宝箱");
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("青铜剑"), 10000, "the equipment");

		GameContext.getInstance().closeAll();
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.moreBt));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("铜雀台"), 5000, "the more list");
		GameRun.tap(root, "铜雀台");
		// waitFor on wheel1 holds until the slot page's reels exist, before the winners list is
		// read.
		GameRun.waitFor(root, R.id.wheel1, 10000);
		// the latest winners, as the server names them
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("关云长"), 10000, "the winners");

		GameRun.tap(root.findViewById(R.id.btn));
		// The reels turn before the prize dialog shows, hence 30 seconds; the prize's item is then
		// expected within a second.
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("三星连珠"), 30000, "the prize");
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("金币袋"), 1000, "the prize's item");

		// the rules, from the page's right button, with their text
		GameRun.tap(root, "规则");
		View rules = GameRun.dialog(R.id.gamble_spc);
		// All dialog texts form the failure message. The check fails if no dialog holds the rules
		// id, or if its text does not begin with the page's name and a full-width colon.
		assertTrue(GameRun.dialogTexts(), rules != null
				&& ((TextView) rules.findViewById(R.id.gamble_spc)).getText().toString().startsWith("铜雀台："));
	}
}
