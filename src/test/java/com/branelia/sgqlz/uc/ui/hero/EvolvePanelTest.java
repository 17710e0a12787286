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
		GameRun.openFirstGeneral(root).findView(R.id.evolveBtn).performClick();
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof EvolvePanel, 10000,
				"the evolve page");
		EvolvePanel evolve = (EvolvePanel) GameContext.getInstance().getCurrentPanel();

		evolve.findView(R.id.evolveBtn).performClick();
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[确定要进化诸葛亮 Lv15吗？]"), 5000, "the confirm");
		GameRun.dialog(R.id.btn1).findViewById(R.id.btn1).performClick();
		GameRun.waitUntil(root, () -> GameRun.texts(evolve.content).contains("[武力:150]"), 10000, "the evolved general");

		GameContext.getInstance().close();
		GameContext.getInstance().close();
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof GiftPanel
				&& GameRun.texts(root.findViewById(R.id.listView)).contains("[诸葛亮] [Lv15]"), 10000, "the generals again");
	}
}
