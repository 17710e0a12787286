package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.UpgradeAction;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The peak battlefield (巅峰战场, action 140 of an event entry): the ranking the server sends,
 * each place with its lord; tapping a lord challenges him, and the battle the server sends plays;
 * the lord's own place is not challenged.
 */
@RunWith(RobolectricTestRunner.class)
public class TroopStrengthenScreenTest {

	@Test
	public void challengesTheFirstPlace() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		UpgradeAction.dispatch(140);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[关云长] [第1名] [试玩君主] [第2名] [山贼] [第3名]"),
				10000, "the ranking");

		ListView list = ((TroopStrengthenScreen) GameContext.getController().getCurrentPanel()).getListView();
		// his own place is not challenged
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertEquals("不能挑战自己", ShadowToast.getTextOfLatestToast());
		list.performItemClick(list.getChildAt(0), 0, 0);
		GameRun.waitUntil(root, () -> GameContext.getController().getCurrentPanel() instanceof BattleView
				&& GameRun.texts(root).contains("[弓兵]") && GameRun.texts(root).contains("[250(0)]"),
				10000, "the battle");
	}
}
