/*
 * Opens the quest list through the system and more buttons. The task 初出茅庐 must be listed only
 * once, even though the page's own sync sent it again. The task is then claimed with the finish
 * button, and the wait ends when the reward dialog names 金币袋.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The quests (任务), from the main page's more list: the task the login synced is listed with its
 * quest's name; a reached task's finish button claims it, and the server's reward shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ListCallbackTest {

	@Test
	public void claimsAFinishedQuest() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.moreBt));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("任务"), 5000, "the more list");
		GameRun.tap(root, "任务");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("初出茅庐"), 10000, "the quests");
		// the page's own sync sent the same task again: it is still one task
		assertEquals(1, GameRun.texts(root).split("初出茅庐", -1).length - 1);

		GameRun.waitFor(root, R.id.finishBtn, 5000);
		GameRun.tap(root.findViewById(R.id.finishBtn));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("金币袋"), 10000, "the quest reward");
	}
}
