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
		GameRun.openGeneral(root, 1).findView(R.id.upgradeBtn).performClick();
		HeroDevourWindow window = (HeroDevourWindow) GameContext.getInstance().getCurrentPanel();

		GameRun.withText(window.content, "升级").performClick();
		assertEquals("请添加升级道具", ShadowToast.getTextOfLatestToast());

		GameRun.withText(window.content, "添加").performClick();
		assertTrue(GameRun.dialogTexts(), GameRun.dialogTexts().contains("[10] [经验丹] [300EXP]"));
		GameRun.dialog(R.id.itemsLayout).findViewById(R.id.itemLayout1).performClick();
		GameRun.waitUntil(root, () -> GameRun.texts(window.content).contains("[经验丹]"), 10000, "the picked item");
		GameRun.withText(window.content, "添加").performClick();
		assertTrue(GameRun.dialogTexts(), GameRun.dialogTexts().contains("[9] [经验丹] [300EXP]"));
		GameRun.dialog(R.id.itemsLayout).findViewById(R.id.itemLayout1).performClick();

		GameRun.withText(window.content, "升级").performClick();
		// the slots empty, and the general fed (关羽, not the list's first) levels up
		GameRun.waitUntil(root, () -> !GameRun.texts(window.content).contains("[经验丹]")
				&& GameRun.texts(window.content).contains("[关羽] [0转] [19]"), 10000, "the used items");
		// the items used leave the bag
		GameRun.withText(window.content, "添加").performClick();
		assertTrue(GameRun.dialogTexts(), GameRun.dialogTexts().contains("[8] [经验丹] [300EXP]"));
	}
}
