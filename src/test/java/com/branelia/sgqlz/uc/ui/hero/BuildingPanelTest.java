/*
 * Upgrades general 30002 in a HeroDevourWindow by adding the first item. It then opens building
 * 5901 to check its exchange list, recruits once and exchanges once. The final assertion expects
 * level 18 from the exchange's sync, although the upgrade screen showed 19. exchangeButton reads a
 * row's exchange button by child index.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The red building (红楼): a recruit brings the general the server drew, and a general is
 * exchanged for items; an exchange the lord cannot pay, or whose VIP level is above his, is not
 * offered. The exchange's sync of the generals takes its own answer, even after an upgrade, whose
 * record answers the upgrade's own sync only.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildingPanelTest {

	@Test
	public void recruitsAndExchangesGenerals() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(GameRun.openGeneral(root, 1).findView(R.id.upgradeBtn));
		HeroDevourWindow upgrade = (HeroDevourWindow) GameContext.getInstance().getCurrentPanel();
		// withText searches only the window's content view, so a same-named view elsewhere is not
		// matched.
		GameRun.tap(GameRun.withText(upgrade.content, "添加"));
		// The itemsLayout dialog lists the items, and itemLayout1 is the first.
		GameRun.tap(GameRun.dialog(R.id.itemsLayout).findViewById(R.id.itemLayout1));
		GameRun.tap(GameRun.withText(upgrade.content, "升级"));
		GameRun.waitUntil(root, () -> GameRun.texts(upgrade.content).contains("[关羽] [0转] [19]"), 10000, "the upgrade");
		GameContext.getInstance().closeAll();

		GameRun.tapBuilding(root, 5901);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[普通 赵云] [1/1]"), 10000, "the exchanges");
		String exchanges = GameRun.texts(root.findViewById(R.id.listView));
		// The second row's entry reads 1/200 with the VIP note, so the lord cannot take that
		// exchange.
		assertTrue(exchanges, exchanges.contains("[1/200] [VIP2以上才能兑换]"));
		// Row 1 is that VIP row, so its button is disabled.
		assertFalse(exchangeButton(root, 1).isEnabled());

		GameRun.tap(root, "招募");
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[赵云] [1]"), 10000, "the recruit");
		// The recruit adds general 30004 to SessionData.heroes.
		assertNotNull(SessionData.heroes.findHeroById(30004));

		GameRun.tap(exchangeButton(root, 0));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("恭喜你招募到 赵云"), 10000, "the exchange");
		// The exchange adds a further general, 30005.
		assertNotNull(SessionData.heroes.findHeroById(30005));
		// 关羽 as the exchange's sync gives him, not as the upgrade's
		assertEquals(18, SessionData.heroes.findHeroById(30002).getLevel());
	}

	private static View exchangeButton(View root, int row) {
		// A child index equals the row only while the list is unscrolled.
		return ((ListView) root.findViewById(R.id.listView)).getChildAt(row).findViewById(R.id.exchangeBtn);
	}
}
