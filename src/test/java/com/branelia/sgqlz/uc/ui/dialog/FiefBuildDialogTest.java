/*
 * Tests the fief actions on the world map. Most tests start from openMap, which logs in, opens the
 * map, and waits until both the session and the map know the own fief and the NPC fief. A tap on a
 * tile opens its dialog, which is found by a button id inside. The tests follow that dialog into
 * marches, upgrades and garrisons, checking the screen texts and the requests the server logged.
 * Two helpers judge the screen directly: drawnOver compares two views' branches under their common
 * parent, and waitForTip idles without moving the clock so a short-lived tip can still be seen.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;
import com.branelia.sgqlz.uc.ui.map.MapScreen;
import com.branelia.sgqlz.uc.ui.map.core.MapView;
import com.branelia.sgqlz.uc.util.MapTileUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Fief management (领地): on the world map, a tap on the lord's own fief offers what a holder
 * does with it; its harvest is collected from the server. A fief held by an NPC is marched on.
 */
@RunWith(RobolectricTestRunner.class)
public class FiefBuildDialogTest {
	/** The lord's farm fief and the fief of an NPC army, beside the city. */
	private static final long OWN_FIEF = 20003;
	private static final long NPC_FIEF = 20004;

	@Test
	public void harvestsTheOwnFief() throws Exception {
		View root = openMap();
		GameRun.tapTile(root, OWN_FIEF);
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.receiveBtn) != null, 10000, "the fief");
		View fief = GameRun.dialog(R.id.receiveBtn);
		// The own fief's dialog lists its four actions in this order.
		assertTrue(GameRun.texts(fief).contains("[升级] [运输] [收获] [详情]"));

		GameRun.tap(fief.findViewById(R.id.receiveBtn));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("收获成功"), 10000, "the harvest");
	}

	/**
	 * A fief held by an NPC army is marched on straight away, to occupy it: a general and the
	 * soldiers go for the food their number costs, and the march is under way.
	 */
	@Test
	public void marchesOnAnNpcFief() throws Exception {
		View root = openMap();
		GameRun.tapTile(root, NPC_FIEF);
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.expeditionBtn) != null, 10000, "the fief");
		View fief = GameRun.dialog(R.id.expeditionBtn);
		// The NPC fief's dialog keeps the harvest button in its layout but hides it.
		assertTrue(!fief.findViewById(R.id.receiveBtn).isShown());
		GameRun.tap(fief.findViewById(R.id.expeditionBtn));
		// The march page counts as open once its occupy label and the 300 spearmen show.
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[占领] [枪兵：300]"), 10000, "the march");
		// a finger's drag from the bar's left end to its middle sends half of the 300
		GameRun.slide((SeekBar) root.findViewById(R.id.moveCnt), 0.5f);
		int chosen = Integer.parseInt(((TextView) root.findViewById(R.id.setOffCount)).getText().toString());
		// A margin of 10 either side, since the drag need not land exactly on 150.
		assertTrue(chosen + " chosen", chosen >= 140 && chosen <= 160);
		// the count's number field opens with the chosen count, and its OK keeps it
		GameRun.tap(root.findViewById(R.id.setOffCount));
		// The number dialog is found by its num field, which must open with the count the bar
		// chose.
		assertEquals("" + chosen, ((TextView) GameRun.dialog(R.id.num).findViewById(R.id.num)).getText().toString());
		GameRun.tap(GameRun.dialog(R.id.num).findViewById(R.id.btn1));
		// the general: the main slot offers the lord's heroes
		GameRun.marchWith(root, "关羽");
		// In this data the food cost equals the chosen count: 150 soldiers ask for 150 food.
		assertTrue(GameRun.dialogTexts(), GameRun.dialogTexts().contains("本次出征需要粮草" + chosen + "，"));
		GameRun.tap(root, "粮草出征");
		// the march's report
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[部队已经出发,请及时发起进攻] [" + chosen + "]"), 10000, "the march under way");
		String sent = GameRun.request("BATTLE_RISE_TROOP");
		// The troop request must carry 201 followed by the chosen count, then 30002 twice, matched
		// as a run of the logged text.
		assertTrue(sent, sent.contains(", 201, " + chosen + ", 30002, 30002, "));
	}

	/** The events' 出征 lists the holy cities' kinds to march on, for a lord of level 10. */
	@Test
	public void theEventsOpenTheExpedition() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		// the login's notices, which come at their own time, no longer lie over 出征
		GameRun.tapNoticesAway(root);
		// a kind chosen, the map shows its first holy city; home or back, the city shows again
		for (Runnable leave : new Runnable[] { () -> GameRun.tap(root.findViewById(R.id.homeBt)),
				() -> GameContext.getController().goBack() }) {
			GameRun.tap(root.findViewById(R.id.eventBtn));
			GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[出征]"), 5000, "the events");
			GameRun.tap(root, "出征");
			GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("条目1"), 10000, "the expedition");
			// The list is looked up inside the dialog that holds it, since the main window has a
			// listView of its own.
			ListView list = (ListView) GameRun.dialog(R.id.listView).findViewById(R.id.listView);
			GameRun.tap(list.getChildAt(0));
			GameRun.waitFor(root, R.id.mapView, 10000);
			MapView map = (MapView) root.findViewById(R.id.mapView);
			// The map counts as moved there once its centre maps back to tile 1.
			GameRun.waitUntil(root, () -> MapTileUtil.coordToTile(map.getCenter()) == 1, 10000, "the holy city");
			leave.run();
			GameRun.waitUntil(root, () -> root.findViewById(R.id.eventBtn).isShown(), 10000, "the city");
		}
	}

	/**
	 * The fief's farmland (屯田) offers its next level from the dialog's 升级 and from the fief
	 * page's 建造; bought, its building time runs.
	 */
	@Test
	public void upgradesTheFiefsBuilding() throws Exception {
		View root = openMap();
		GameRun.tapTile(root, OWN_FIEF);
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.updateBuildBtn) != null, 10000, "the fief");
		GameRun.tap(GameRun.dialog(R.id.updateBuildBtn).findViewById(R.id.updateBuildBtn));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[屯田 lv2"), 10000, "the next level");
		GameRun.tap(GameRun.dialog(R.id.btn2).findViewById(R.id.btn2));
		// a second tap on the tile soon after the first would be taken as a double tap (zoom)
		long later = System.currentTimeMillis() + 1000;
		// waitUntil keeps running the looper while the second passes, which Thread.sleep alone
		// would not.
		GameRun.waitUntil(root, () -> System.currentTimeMillis() > later, 5000, "a pause");

		GameRun.tapTile(root, OWN_FIEF);
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.detailBtn) != null, 10000, "the fief");
		GameRun.tap(GameRun.dialog(R.id.detailBtn).findViewById(R.id.detailBtn));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[地形：领地"), 10000, "the fief page");
		GameRun.tap(root, "建造");
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[屯田 lv2"), 10000, "the next level");
		GameRun.tap(GameRun.dialog(R.id.btn1).findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[升级成功] [屯田升级到了屯田]"), 10000,
				"the upgrade");
		assertTrue(SessionData.fiefManager.getBagDetail(OWN_FIEF).getRemainSeconds() > 0);
	}

	/** A general is stationed in the fief from its page's troops (领地部队), and taken out again. */
	@Test
	public void garrisonsAGeneralAtTheFief() throws Exception {
		View root = openMap();
		GameRun.tapTile(root, OWN_FIEF);
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.detailBtn) != null, 10000, "the fief");
		GameRun.tap(GameRun.dialog(R.id.detailBtn).findViewById(R.id.detailBtn));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[地形：领地"), 10000, "the fief page");
		// the page opened from the map is drawn over the map, not under it
		assertTrue(drawnOver(((BasePage) GameContext.getInstance().getCurrentPanel()).content,
				root.findViewById(R.id.mapView)));
		GameRun.tap(GameRun.withText(root, "部队"));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[领地部队]"), 10000, "the fief's troops");
		GameRun.tap(root.findViewById(R.id.hero1));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[选择主将]"), 10000, "the generals");
		ArrayList<View> found = new ArrayList<View>();
		// FIND_VIEWS_WITH_TEXT matches by case-insensitive containment. The last match is taken,
		// and climbing from it reaches its ListView row, the unit the list takes taps on.
		root.findViewsWithText(found, "关羽", View.FIND_VIEWS_WITH_TEXT);
		View row = found.get(found.size() - 1);
		while (!(row.getParent() instanceof ListView))
			row = (View) row.getParent();
		GameRun.tap(row);
		// the reply handled, the panel tips that the general is in (上场); a tap on the filled slot
		// takes him out (卸下)
		ViewGroup panel = ((BasePage) GameContext.getInstance().getCurrentPanel()).content;
		// The tip shows that the reply was handled, so the request log read next already holds the
		// selection.
		waitForTip(panel, "上场");
		String sent = GameRun.request("FIEF_HERO_SELECT");
		// The logged values must begin with the fief 20003, then 30002 twice.
		assertTrue(sent, sent.contains("[20003, 30002, 30002, "));
		GameRun.tap(root.findViewById(R.id.hero1));
		waitForTip(panel, "卸下");
	}

	/** Whether the view is drawn over the other: its branch comes later under their common parent. */
	private static boolean drawnOver(View view, View other) {
		// For each ancestor of view, from itself upward, it looks for an ancestor of other with
		// the same parent. The first such pair sits under their lowest common parent, where the
		// later child index is drawn on top. With no common parent the result is false.
		for (View a = view; a.getParent() instanceof ViewGroup; a = (View) a.getParent())
			for (View b = other; b.getParent() instanceof ViewGroup; b = (View) b.getParent())
				if (a.getParent() == b.getParent()) {
					ViewGroup parent = (ViewGroup) a.getParent();
					return parent.indexOfChild(a) > parent.indexOfChild(b);
				}
		return false;
	}

	/**
	 * Waits for the panel's tip that ends with the given word; the looper's clock stands meanwhile,
	 * so that a tip, gone after its fade, is not yet taken off the panel.
	 */
	private static void waitForTip(ViewGroup panel, String end) throws Exception {
		for (long stop = System.currentTimeMillis() + 10000; System.currentTimeMillis() < stop; Thread.sleep(50)) {
			// The shadow's plain idle() runs only the tasks due now, whereas GameRun's waits would
			// move the clock by the wall time.
			shadowOf(Looper.getMainLooper()).idle();
			// Tips are direct TextView children of the panel; matching only the ending leaves the
			// start of the tip's text free.
			for (int i = 0; i < panel.getChildCount(); i++)
				if (panel.getChildAt(i) instanceof TextView
						&& ((TextView) panel.getChildAt(i)).getText().toString().endsWith(end))
					return;
		}
		throw new AssertionError("no tip ending with " + end + ": " + GameRun.dialogTexts());
	}

	static View openMap() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.worldBt));
		GameRun.waitFor(root, R.id.mapView, 10000);
		// the map shows the fiefs the lord holds once their bags have come
		GameRun.waitUntil(root, () -> SessionData.fiefManager.getEntry(OWN_FIEF) != null, 10000, "the bags");
		// The tap on 刷新 comes after the bags have arrived, so the map it reloads can mark the own
		// fief as held.
		GameRun.tap(root, "刷新");
		MapScreen map = GameContext.getController().getMapScreen();
		// Both tiles must be on the map, and the own one marked as the lord's, before any test
		// taps them.
		GameRun.waitUntil(root, () -> map.getTerritory(OWN_FIEF) != null
				&& map.getTerritory(OWN_FIEF).isOwnFief() && map.getTerritory(NPC_FIEF) != null, 10000,
				"the fiefs");
		return root;
	}
}
