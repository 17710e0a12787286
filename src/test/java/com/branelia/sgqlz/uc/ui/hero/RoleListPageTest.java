/*
 * Drives the logged-in game through the campaign and sweep screens with Robolectric. GameRun taps
 * views, waits on page or dialog text and reads what was sent to the server. Each test starts from
 * its own login, so SessionData and CacheManager hold only what that login and the test's own
 * steps put there. The two helpers read the controller's current panel, so they only mean
 * something once a tap's result has been waited out.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.start.GameRun;
import com.branelia.sgqlz.uc.ui.window.CampaignWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The campaign (战役): the main page's campaign button lists the campaign types, a type its
 * chapters, a chapter its stages; a stage is fought with a chosen general, and the battle the
 * server sends plays; closed, it leaves the player on the page it started from.
 */
@RunWith(RobolectricTestRunner.class)
public class RoleListPageTest {

	/**
	 * Casts the current panel to ListFrame, so it is only called once the waited-for panel is a
	 * list; on any other panel the cast throws ClassCastException.
	 */
	private static ListView list() {
		return ((com.branelia.sgqlz.uc.widget.ListFrame) GameContext.getController().getCurrentPanel())
				.getListView();
	}

	/**
	 * Polls until the controller's current panel is an instance of the given class, for at most 10
	 * seconds, and passes the class's simple name to GameRun for its failure message.
	 */
	private static void waitForPanel(View root, Class<?> type) throws InterruptedException {
		GameRun.waitUntil(root, () -> type.isInstance(GameContext.getController().getCurrentPanel()),
				10000, type.getSimpleName());
	}

	@Test
	public void fightsAStageOfACampaign() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.campaignBt));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("讨伐天下群雄"), 10000, "the types");
		assertTrue(GameRun.texts(root).contains("连番血战，挑战自己的极限"));

		// The first row of each list in turn: the first campaign type, then its first chapter.
		GameRun.tap(list().getChildAt(0));
		waitForPanel(root, ActPage.class);
		GameRun.tap(list().getChildAt(0));
		waitForPanel(root, CampaignWindow.class);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("黄巾前哨"), 10000, "the stage");
		// The fight button sits inside the stage's row, so it is looked up from that row rather
		// than from the root, where another row could match first.
		GameRun.tap(list().getChildAt(0).findViewById(R.id.fightBtn));
		waitForPanel(root, AssistDialog.class);

		// the main general, then the battle
		GameRun.tap(root.findViewById(R.id.hero1));
		waitForPanel(root, HeroSelectWindow.class);
		GameRun.tap(root, "诸葛亮");
		waitForPanel(root, AssistDialog.class);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("出战将领：1"), 10000, "the general");
		GameRun.tap(root.findViewById(R.id.belowBtn));
		waitForPanel(root, BattleView.class);
		// The recorded DUNGEON_ATTACK request must carry 30003 in two consecutive comma-separated
		// fields; the request text is the assertion message, so a failure shows what was sent.
		String sent = GameRun.request("DUNGEON_ATTACK");
		assertTrue(sent, sent.contains(", 30003, 30003, "));
		// both sides as the server's battle names them
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[枪兵]")
				&& GameRun.texts(root).contains("[骑兵]") && GameRun.texts(root).contains("[300(0)]"),
				10000, "the battle");
		// closed, the battle leaves the player where it started, then the way back leads home
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("点击任意处关闭"), 20000, "the end");
		// The end dialog only shows once the battle has played, so it gets twice the usual wait
		// before its close text is tapped.
		GameRun.tap(root, "点击任意处关闭");
		waitForPanel(root, AssistDialog.class);
		// goHome is called on the controller directly rather than through a tap, and the main page
		// must become current afterwards.
		GameContext.getController().goHome();
		waitForPanel(root, CastleMainPage.class);
	}

	/**
	 * The events lead to the sweep: a cleared chapter is swept whole and its result shows; the
	 * stamina left short of the next sweep's cost, the stamina is restored for the restore's
	 * price, and the sweep goes on.
	 */
	@Test
	public void sweepsAClearedChapter() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.eventBtn));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("扫荡"), 5000, "the events");
		GameRun.tap(root, "扫荡");
		waitForPanel(root, ActPage.class);
		GameRun.waitUntil(root, () -> list().getChildCount() > 0, 10000, "the chapters");
		// The wait above guarantees a row exists; without it getChildAt(0) could be null. The
		// row's clear button opens the detail page the sweep starts from.
		GameRun.tap(list().getChildAt(0).findViewById(R.id.clearBtn));
		waitForPanel(root, CampaignDetailPage.class);
		// the sweep needs no general; the server's loot shows, then the swept battle's
		GameRun.tap(root.findViewById(R.id.belowBtn));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("扫荡成功"), 10000, "the sweep");
		assertTrue(GameRun.dialogTexts().contains("[枪兵] [50]"));
		assertFalse(GameRun.dialogTexts().contains("失败"));

		// The result dialog is found by the items id it holds and tapped on that view before the
		// next sweep button is pressed.
		GameRun.tap(GameRun.dialog(R.id.items).findViewById(R.id.items));

		// short of stamina with too little gold, 元宝不足 names the restore's price
		int stamina = SessionData.user.getStamina(), gold = SessionData.user.getCurrency();
		int price = CacheManager.userCommonConfig.getGoldCost();
		// One short of the price: with a price of 50 the currency becomes 49, so confirming the
		// restore must be refused and the message must name 50.
		SessionData.user.setCurrency(price - 1);
		GameRun.tap(root.findViewById(R.id.belowBtn));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("体力不足，是否恢复体力？"), 10000, "short of stamina");
		// The confirm label holds ideographic spaces between its characters and is matched exactly
		// as written.
		GameRun.tap(root, "确　　定");
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("元宝不足，需要" + price + "元宝"), 10000, "the price");
		GameRun.tap(root, "关　　闭");
		// with gold enough, the stamina the restore asked for is added and the sweep goes on
		SessionData.user.setCurrency(gold);
		GameRun.tap(root.findViewById(R.id.belowBtn));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("体力不足，是否恢复体力？"), 10000, "short of stamina");
		GameRun.tap(root, "确　　定");
		GameRun.waitUntil(root, () -> ShadowToast.showedToast("行动力已恢复"), 10000, "the restore");
		// The refused attempts spent nothing, so the stamina must be exactly the earlier value
		// plus LevelCache.getMaxCapacity(): 10 left and a capacity of 100 gives 110.
		assertEquals(stamina + LevelCache.getMaxCapacity(), SessionData.user.getStamina());
		GameRun.tap(root.findViewById(R.id.belowBtn));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("扫荡成功"), 10000, "the sweep after the restore");
	}
}
