package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Troop strengthening (部队强化): the events' training entry lists the troops; a troop's page shows
 * each property's progress and its gold and resource prices, and a strengthening is paid for with
 * the server's answer; the headers show the lord's resources, and its rules button the rules. A
 * troop without its camp is trained first: the camp is bought, then its page opens. A new lord's
 * first visit shows the guide's tip over the page it explains, whose tap leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class StrengthenPageTest {

	@Test
	public void strengthensATroopWithGold() throws Exception {
		View root = openSpearmen();
		String rows = GameRun.texts(root);
		assertTrue(rows, rows.contains("[攻击0] [3/10]") && rows.contains("[70]") && rows.contains("[速度0] [0/10]")
				&& rows.contains("[10000]"));
		assertTrue(GameRun.onScreen(property(root, 1).findViewById(R.id.enhanceBtn2)));

		// the header's second line is the lord's 元宝, and follows the price paid
		View gold = ((StrengthenPage) GameContext.getInstance().getCurrentPanel()).content.findViewById(R.id.attr2);
		assertEquals("[500] ", GameRun.texts(gold));
		GameRun.tap(property(root, 0).findViewById(R.id.enhanceBtn2));
		GameRun.waitUntil(root, () -> SessionData.user.getCurrency() == 430 && GameRun.texts(gold).equals("[430] "),
				10000, "the price paid");

		// the page's rules button, blank as the page labels it, shows the rules
		GameRun.tap(GameRun.withText(((StrengthenPage) GameContext.getInstance().getCurrentPanel()).content, ""));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[部队强化：每项属性可消耗资源或元宝提升一级"), 5000,
				"the rules");
	}

	/** A strengthening dearer than the lord's gold asks for a recharge instead. */
	@Test
	public void asksForGoldItLacks() throws Exception {
		View root = openSpearmen();
		GameRun.tap(property(root, 1).findViewById(R.id.enhanceBtn2));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("元宝不足，需要10000元宝"), 10000,
				"the shortfall");
		assertEquals(500, SessionData.user.getCurrency());
	}

	/** A strengthening with resources (加速令) is asked for with enough; with too little the item is named. */
	@Test
	public void strengthensATroopWithResources() throws Exception {
		View root = openSpearmen();
		GameRun.tap(property(root, 0).findViewById(R.id.enhanceBtn1));
		GameRun.waitUntil(root, () -> SessionData.itemSet.getItem(1003).getAmount() == 1, 10000, "the 加速令 spent");
		assertTrue(GameRun.request("DUNGEON_INFO").contains("[201, 1, 1]"));
		assertEquals(500, SessionData.user.getCurrency());
		GameRun.tap(property(root, 1).findViewById(R.id.enhanceBtn1));
		GameRun.waitUntil(root, () -> ShadowToast.showedToast("加速令"), 5000, "the 加速令 lacking");
	}

	@Test
	public void trainsATroopWithoutItsCamp() throws Exception {
		View root = openTraining();
		// after the tap on a new lord's guide tip no page covers the list
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof TroopEnhanceFrame);
		// the header's first line is the lord's money
		assertTrue(GameRun.texts(root).contains("[部队强化] [12000] "));
		int sent = GameRun.server().getLog().size();
		GameRun.tap(((ListView) root.findViewById(R.id.listView)).getChildAt(1));
		GameRun.waitUntil(root, () -> root.findViewById(R.id.propsLayout) != null, 10000, "the archers");
		assertTrue(GameRun.texts(root).contains("[弓兵]"));
		assertTrue(GameRun.server().getLog().stream().skip(sent)
				.anyMatch(line -> line.startsWith("MSG_REQ_MANOR_BUILDING_BUY ")));
	}

	private static View openTraining() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tapNoticesAway(root);
		GameRun.tap(root.findViewById(R.id.eventBtn));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("部队强化"), 5000, "the events");
		GameRun.tap(root, "部队强化");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[部队强化]"), 10000, "the troops");
		// a new lord's guide tip shows over the page it explains
		GameRun.waitUntil(root, root.findViewById(R.id.guideWindow)::isShown, 5000, "the guide's tip");
		assertTrue(GameContext.getInstance().getCurrentPanel() instanceof GuidePanel2703);
		GameRun.tapTipAway(root);
		return root;
	}

	private static View openSpearmen() throws Exception {
		View root = openTraining();
		GameRun.tap(((ListView) root.findViewById(R.id.listView)).getChildAt(0));
		GameRun.waitUntil(root, () -> root.findViewById(R.id.propsLayout) != null, 10000, "the spearmen");
		return root;
	}

	private static View property(View root, int index) {
		return ((ViewGroup) root.findViewById(R.id.propsLayout)).getChildAt(index);
	}
}
