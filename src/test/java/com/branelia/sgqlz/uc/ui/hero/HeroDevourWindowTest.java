/*
 * Opens the upgrade window of a general from openGeneral(root, 1), tries the upgrade with no item,
 * then adds an experience item to two slots and upgrades. The count in the picker falls with each
 * item picked and again after the upgrade. The two checks together show that a pick counts off
 * stock before anything is sent, and that the items used leave the bag.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A general levels up on experience items: nothing is sent without an item, an item picked for
 * one slot counts off what the others may take, and the upgrade uses the items, empties the slots
 * and raises him.
 */
@RunWith(RobolectricTestRunner.class)
public class HeroDevourWindowTest {

	@Test
	public void upgradeUsesThePickedItems() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(GameRun.openGeneral(root, 1).findView(R.id.upgradeBtn));
		HeroDevourWindow window = (HeroDevourWindow) GameContext.getInstance().getCurrentPanel();

		GameRun.tap(GameRun.withText(window.content, "升级"));
		// With no item in a slot the upgrade only shows this toast.
		assertEquals("请添加升级道具", ShadowToast.getTextOfLatestToast());

		GameRun.tap(GameRun.withText(window.content, "添加"));
		assertTrue(GameRun.dialogTexts(), GameRun.dialogTexts().contains("[10] [经验丹] [300EXP]"));
		// itemLayout1 is the first item in the picker, the 经验丹 counted 10.
		GameRun.tap(GameRun.dialog(R.id.itemsLayout).findViewById(R.id.itemLayout1));
		GameRun.waitUntil(root, () -> GameRun.texts(window.content).contains("[经验丹]"), 10000, "the picked item");
		GameRun.tap(GameRun.withText(window.content, "添加"));
		// The item picked for the first slot is counted off, so the picker offers 9.
		assertTrue(GameRun.dialogTexts(), GameRun.dialogTexts().contains("[9] [经验丹] [300EXP]"));
		GameRun.tap(GameRun.dialog(R.id.itemsLayout).findViewById(R.id.itemLayout1));

		GameRun.tap(GameRun.withText(window.content, "升级"));
		// the slots empty, and the general fed (关羽, not the list's first) levels up
		GameRun.waitUntil(root, () -> !GameRun.texts(window.content).contains("[经验丹]")
				&& GameRun.texts(window.content).contains("[关羽] [0转] [19]"), 10000, "the used items");
		// the items used leave the bag
		GameRun.tap(GameRun.withText(window.content, "添加"));
		// The two items used leave the bag: 10 less 2 makes 8.
		assertTrue(GameRun.dialogTexts(), GameRun.dialogTexts().contains("[8] [经验丹] [300EXP]"));
	}
}
