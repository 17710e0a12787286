/*
 * Walks the system menu. The system button toggles the popup menu. More opens a function list, and
 * its 选项 row opens a second dialog. The rows of that dialog lead to the hero codex, back to the
 * main panel, and to clearing the stored configuration. Each dialog is captured from
 * ShadowDialog.getLatestDialog right after its tap. row finds a list row by its bracketed text,
 * using find's depth-first search for the first ListView.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.activity.MainActivity;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The system menu of the main screen: the system button folds its menu out and in, "more" lists
 * the functions without a button, and its options open the hero codex, which lists the heroes and
 * shows one that is tapped, and go back from it, and clear the stored configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionsPanelTest {

	@Test
	public void systemMenuLeadsToTheOptionsThatOpenAndLeaveTheCodex() throws Exception {
		MainActivity activity = GameRun.login();
		View root = activity.getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.systemBt));
		// isShown needs the view and all its ancestors visible, so the second tap must hide the
		// menu for the next assertion to hold.
		assertTrue(root.findViewById(R.id.popupMenu).isShown());
		GameRun.tap(root.findViewById(R.id.systemBt));
		assertFalse(root.findViewById(R.id.popupMenu).isShown());

		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.moreBt));
		Dialog more = ShadowDialog.getLatestDialog();
		GameRun.waitUntil(root, () -> GameRun.texts(more.getWindow().getDecorView()).contains("[选项]"),
				5000, "more");
		GameRun.tap(row(more, "选项"));
		Dialog options = ShadowDialog.getLatestDialog();
		// options is captured once, right after the tap; the wait fails if that capture still
		// returned the more dialog.
		GameRun.waitUntil(root, () -> options != more
				&& GameRun.texts(options.getWindow().getDecorView()).contains("[将领图鉴]"), 5000, "options");

		GameRun.tap(row(options, "将领图鉴"));
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof HeroStatisticsPage,
				10000, "hero codex");
		HeroStatisticsPage codex = (HeroStatisticsPage) GameContext.getInstance().getCurrentPanel();
		GameRun.waitUntil(root, () -> GameRun.texts(codex.content).contains("[赵云] [关羽] [诸葛亮]"), 5000,
				"the heroes of the codex");
		GameRun.tap(codex.content, "关羽");
		// with the values of his template (hero_init1)
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof HeroInfoWindow
				&& GameRun.texts(((HeroInfoWindow) GameContext.getInstance().getCurrentPanel()).content)
						.startsWith("[将领信息] [关羽] [0转] [0] [武力:2] [防护:2]"), 5000, "the hero's information");
		// close leaves the information window while the options dialog stays usable, since its 返回
		// row is tapped next.
		GameContext.getInstance().close();
		GameRun.tap(row(options, "返回"));
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof MainPanel,
				5000, "back on the main screen");

		// clearing the stored configuration is told when done
		GameRun.tap(row(options, "清除配置"));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("配置已清除，重新进入游戏后生效"), 10000,
				"the configuration cleared");
	}

	/** The row of a function list that shows the name. */
	private static View row(Dialog dialog, String name) {
		// The search starts at the decor view and returns the first ListView in depth-first order;
		// a dialog without one yields null, and the code then fails at getChildCount.
		ListView list = (ListView) find(dialog.getWindow().getDecorView());
		for (int i = 0; i < list.getChildCount(); i++)
			if (GameRun.texts(list.getChildAt(i)).contains("[" + name + "]"))
				return list.getChildAt(i);
		throw new AssertionError("no row " + name + ": " + GameRun.texts(list));
	}

	private static View find(View v) {
		if (v instanceof ListView)
			return v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				View found = find(((android.view.ViewGroup) v).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}
}
