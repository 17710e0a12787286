/*
 * Opens generals' strengthening from building 5903 in two ways. A general not yet evolved gets the
 * refusal, and one evolved first on the evolve page opens without it. The second test waits for
 * the evolve step's changed force text before going home and back to the hall, so the
 * strengthening list is read after the evolution.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertFalse;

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
		// The current panel is taken as a BasePanel and its list's first row is tapped; the
		// refusal is matched as one text holding both its title and its body.
		GameRun.tap(((ListView) ((BasePanel) GameContext.getInstance().getCurrentPanel()).findView(R.id.listView)).getChildAt(0));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[强化功能未开启] [该将领[进化]到一转(绿色)时才可强化统率]"),
				10000, "the ask");
	}

	/** A general evolved to 一转 is strengthened: his page opens, with no ask. */
	@Test
	public void opensAnEvolvedGeneral() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tapNoticesAway(root);
		GameRun.tapBuilding(root, 5903);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[将领进化]"), 10000, "the hero hall");
		GameRun.tap(root, "将领进化");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("赵云"), 10000, "the generals");
		GameRun.tap(root, "赵云");
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof EvolvePanel, 10000,
				"the evolve page");
		EvolvePanel evolve = (EvolvePanel) GameContext.getInstance().getCurrentPanel();
		GameRun.tap(evolve.findView(R.id.evolveBtn));
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.btn1) != null, 5000, "the confirm");
		GameRun.tap(GameRun.dialog(R.id.btn1).findViewById(R.id.btn1));
		// The force is read from the evolve page's own content, not from the root, so other
		// panels' texts cannot satisfy the wait.
		GameRun.waitUntil(root, () -> GameRun.texts(evolve.content).contains("[武力:130]"), 10000, "the evolved general");

		// Back to the main page, so the hall and its strengthening list are opened again from
		// there.
		GameContext.getInstance().goHome();
		GameRun.tapBuilding(root, 5903);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[将领强化]"), 10000, "the hero hall");
		GameRun.tap(root, "将领强化");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[赵云]"), 10000, "the generals");
		GameRun.tap(root, "赵云");
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof HeroInfoWindow, 10000,
				"the general's page");
		// Only the absence of the refusal is checked, once the general's page has become current.
		assertFalse(GameRun.dialogTexts().contains("强化功能未开启"));
	}
}
