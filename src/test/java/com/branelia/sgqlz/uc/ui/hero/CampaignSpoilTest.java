package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 23: the lord's family from the main screen's menu: its name, level, size and leader as the
 * server sends them, then its members.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignSpoilTest {

	@Test
	public void familyShowsItselfAndItsMembers() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		root.findViewById(R.id.systemBt).performClick();
		root.findViewById(R.id.guildBt).performClick();
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("族长：试玩君主"), 10000, "the family");
		String shown = GameRun.texts(root);
		assertTrue(shown, shown.contains("桃园结义 3级") && shown.contains("成员：3/30"));

		GameRun.tap(root, "成员");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[张翼德] [9] [桃园结义]"), 10000, "the members");
	}
}
