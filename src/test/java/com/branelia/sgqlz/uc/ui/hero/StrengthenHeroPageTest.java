package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Generals' strengthening (将领强化) from the hero hall: a general not yet evolved far enough
 * is not strengthened, and the ask tells why under its title.
 */
@RunWith(RobolectricTestRunner.class)
public class StrengthenHeroPageTest {

	@Test
	public void tellsWhyAGeneralIsNotStrengthened() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tapBuilding(root, 5903);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[将领强化]"), 10000, "the hero hall");
		GameRun.tap(root, "将领强化");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[诸葛亮]"), 10000, "the generals");
		GameRun.tap(((ListView) ((BasePanel) GameContext.getInstance().getCurrentPanel()).findView(R.id.listView)).getChildAt(0));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[强化功能未开启] [该将领[进化]到一转(绿色)时才可强化统率]"),
				10000, "the ask");
	}
}
