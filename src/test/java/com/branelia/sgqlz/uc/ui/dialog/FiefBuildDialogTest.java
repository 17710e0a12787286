package com.branelia.sgqlz.uc.ui.dialog;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;
import com.branelia.sgqlz.uc.ui.map.MapScreen;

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
		assertTrue(GameRun.texts(fief).contains("[升级] [运输] [收获] [详情]"));

		fief.findViewById(R.id.receiveBtn).performClick();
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
		assertTrue(!fief.findViewById(R.id.receiveBtn).isShown());
		fief.findViewById(R.id.expeditionBtn).performClick();
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[占领] [枪兵：300]"), 10000, "the march");
		// the general: the main slot offers the lord's heroes
		root.findViewById(R.id.hero1).performClick();
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[选择主将]"), 10000, "the generals");
		GameRun.tap(root, "关羽");
		GameRun.waitUntil(root, () -> !GameRun.texts(root).contains("[选择主将]"), 10000, "the general chosen");
		GameRun.tap(root, "确定");
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("粮草出征"), 10000, "the cost");
		assertTrue(GameRun.dialogTexts(), GameRun.dialogTexts().contains("本次出征需要粮草300，也可用5元宝代替"));
		GameRun.tap(root, "粮草出征");
		// the march's report (its title names the place, which the host's geocoder does not find)
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("出征部队:300"), 10000, "the march under way");
	}

	/** The events' 出征 lists the holy cities' kinds to march on, for a lord of level 10. */
	@Test
	public void theEventsOpenTheExpedition() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		root.findViewById(R.id.eventBtn).performClick();
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[出征]"), 5000, "the events");
		GameRun.tap(root, "出征");
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("条目1"), 10000, "the expedition");
	}

	static View openMap() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		root.findViewById(R.id.worldBt).performClick();
		GameRun.waitFor(root, R.id.mapView, 10000);
		// the map shows the fiefs the lord holds once their bags have come
		GameRun.waitUntil(root, () -> SessionData.fiefManager.getEntry(OWN_FIEF) != null, 10000, "the bags");
		GameRun.tap(root, "刷新");
		MapScreen map = GameContext.getController().getMapScreen();
		GameRun.waitUntil(root, () -> map.getTerritory(OWN_FIEF) != null
				&& map.getTerritory(OWN_FIEF).isOwnFief() && map.getTerritory(NPC_FIEF) != null, 10000,
				"the fiefs");
		return root;
	}
}
