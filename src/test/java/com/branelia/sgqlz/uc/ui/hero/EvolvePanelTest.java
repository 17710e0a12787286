/*
 * Opens 英雄殿 by tapping its building, picks 赵云 from 将领进化, evolves him after a confirm, and checks
 * the evolved general's force on the evolve page and his row in the troop list.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A general's evolve: the confirm names the general, and the general the server sends back takes
 * his place, in his page and in the list of generals.
 */
@RunWith(RobolectricTestRunner.class)
public class EvolvePanelTest {

	@Test
	public void evolveNamesTheGeneralAndTakesTheEvolvedOne() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tapNoticesAway(root);
		// 英雄殿's 将领进化 lists the generals: 赵云 evolves without VIP
		GameRun.tapBuilding(root, 5903);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[将领进化]"), 10000, "the hall");
		GameRun.tap(root, "将领进化");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("赵云"), 10000, "the generals");
		GameRun.tap(root, "赵云");
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof EvolvePanel, 10000,
				"the evolve page");
		EvolvePanel evolve = (EvolvePanel) GameContext.getInstance().getCurrentPanel();

		GameRun.tap(evolve.findView(R.id.evolveBtn));
		// The confirm must name the general and his level, as tapped in the list.
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[确定要进化赵云 Lv20吗？]"), 5000, "the confirm");
		GameRun.tap(GameRun.dialog(R.id.btn1).findViewById(R.id.btn1));
		// 武力:130 shows only after the general sent back has replaced the one shown.
		GameRun.waitUntil(root, () -> GameRun.texts(evolve.content).contains("[武力:130]"), 10000, "the evolved general");

		GameContext.getInstance().goHome();
		GameRun.tap(root.findViewById(R.id.troopBt));
		// The list must still show 赵云 at Lv20 once the evolved general has taken his row.
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof GiftPanel
				&& GameRun.texts(root.findViewById(R.id.listView)).contains("[赵云] [Lv20]"), 10000, "the generals again");
	}
}
