/*
 * Dispatches action 140 to open the peak battlefield ranking and challenges its first row. It
 * watches the battle's unit views until the defender's count reads "0", then opens the report and
 * its losses and goes home. unit finds a unit view by the troop id in its R.id.role tag, searching
 * depth first. count reads that unit's cnt text, or null before the unit is laid out, so the wait
 * keeps polling.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.UpgradeAction;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A battle report plays step by step: both sides' troops are laid out, the attack strikes the
 * defending troop and the bouts leave it with no soldiers; then the report opens with both sides
 * and their losses (here the report of a peak-battlefield challenge).
 */
@RunWith(RobolectricTestRunner.class)
public class BattleViewTest {

	/** The unit view of the battle that shows the troop, or null. */
	private static View unit(View v, int troopId) {
		// Comparing from Integer.valueOf means a view with no role tag just compares false.
		if (Integer.valueOf(troopId).equals(v.getTag(R.id.role)))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = unit(((ViewGroup) v).getChildAt(i), troopId);
				if (found != null)
					return found;
			}
		return null;
	}

	private static String count(View root, int troopId) {
		View unit = unit(root, troopId);
		return unit == null ? null : ((TextView) unit.findViewById(R.id.cnt)).getText().toString();
	}

	@Test
	public void playsTheBattleThenShowsItsReport() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		// Action 140 opens the ranking directly, without the main page's buttons.
		UpgradeAction.dispatch(140);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[关云长] [第1名]"), 10000, "the ranking");
		GameRun.passArenaGuide(root);
		ListView list = ((TroopStrengthenScreen) GameContext.getController().getCurrentPanel()).getListView();
		// Child 0 is the first-ranked row, 关云长 in the wait above.
		GameRun.tap(list.getChildAt(0));

		// the attacker's spearmen keep their 500, the defender's 250 archers fall
		GameRun.waitUntil(root, () -> "0".equals(count(root, 202)), 10000, "the end of the battle");
		assertEquals("500", count(root, 201));
		// At the battle's end a dialog invites a tap anywhere to close it.
		assertTrue(GameRun.dialogTexts().contains("点击任意处关闭"));

		GameRun.tap(GameRun.withText(root, "战报"));
		GameRun.waitUntil(root, () -> GameContext.getController().getCurrentPanel() instanceof BattleResultView,
				10000, "the report");
		// Each side's report row holds the lord's name and his troop count, 500 against 250.
		assertTrue(GameRun.texts(root).contains("[试玩君主] [500]"));
		assertTrue(GameRun.texts(root).contains("[关云长] [250]"));
		GameRun.tap(GameRun.withText(root, "战损"));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("关云长 损失"), 10000, "the losses");

		// the battle's result went with it: back home, nothing is left over the main page
		GameContext.getController().goHome();
		GameRun.idle();
		// Going home must also dismiss the battle's end dialog.
		assertFalse(GameRun.dialogTexts().contains("点击任意处关闭"));
		assertTrue(GameContext.getController().getCurrentPanel() instanceof CastleMainPage);
	}
}
