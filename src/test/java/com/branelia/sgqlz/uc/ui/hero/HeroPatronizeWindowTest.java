/*
 * Drives the hero hall from the logged-in main screen: it taps building 5903, opens 将领宠幸, and
 * picks the third general row. A gift with a count of zero only toasts a shortage. A gift with a
 * count of three gets a server reply that raises the favour from 40 to 45 and lowers the count to
 * 2. Each step waits on the visible texts, because the answers arrive asynchronously.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The hero hall (英雄殿) patronises a general with a gift: the server's answer raises his favour
 * and uses the gift; a gift the lord does not hold is not given.
 */
@RunWith(RobolectricTestRunner.class)
public class HeroPatronizeWindowTest {

	@Test
	public void giftRaisesTheFavour() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tapBuilding(root, 5903);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[将领宠幸]"), 10000, "the hero hall");
		GameRun.tap(root, "将领宠幸");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[诸葛亮]"), 10000, "the generals");
		// Child index 2 is the third visible row of the current panel's list, and the favour
		// values checked below belong to that general.
		GameRun.tap(// 赵云, not the list's first
		((ListView) ((BasePanel) GameContext.getInstance().getCurrentPanel()).findView(R.id.listView)).getChildAt(2));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[好感：40/100]"), 10000, "the favour");

		GameRun.tap(root, "古琴(0)");
		assertEquals("古琴不足", ShadowToast.getTextOfLatestToast());

		GameRun.tap(root, "美酒(3)");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[好感：45/100]"), 10000, "the new favour");
		assertTrue(GameRun.texts(root), GameRun.texts(root).contains("[美酒(2)]"));
	}
}
