package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The siege war room (战况): the map's attack button lists the battles the login named, each with
 * its place, attacker and defender; a battle opens its war room with the state the server sends
 * and both sides' troops.
 */
@RunWith(RobolectricTestRunner.class)
public class WarInfoPageTest {

	@Test
	public void opensTheWarRoomOfABattle() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		root.findViewById(R.id.worldBt).performClick();
		GameRun.waitFor(root, R.id.attackBt, 10000);
		root.findViewById(R.id.attackBt).performClick();
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.listView) != null
				&& GameRun.texts(GameRun.dialog(R.id.listView)).contains("[10120,3115] [关云长] [试玩君主]"),
				10000, "the battles");

		ListView list = (ListView) GameRun.dialog(R.id.listView).findViewById(R.id.listView);
		list.performItemClick(list.getChildAt(0), 0, 0);
		GameRun.waitUntil(root, () -> GameContext.getController().getCurrentPanel() instanceof WarInfoPage,
				10000, "the war room");
		String texts = GameRun.texts(root);
		assertTrue(texts, texts.contains("[占领战]"));
		assertTrue(texts, texts.contains("[攻方:]") && texts.contains("关云长]"));
		assertTrue(texts, texts.contains("[守方:]") && texts.contains("试玩君主]"));
		// both sides' troops, as the battle's data names them
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[关云长 300名枪兵]")
				&& GameRun.texts(root).contains("[试玩君主 250名弓兵]"), 10000, "the troops");
	}
}
