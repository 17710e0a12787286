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
 * The generals (将领): the troop button lists the lord's generals as the server sent them, and a
 * row opens that general's detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class HeroDetailPageTest {

	@Test
	public void troopButtonListsTheGeneralsAndARowShowsOne() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.troopBt));
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof GiftPanel
				&& GameRun.texts(root).contains("[诸葛亮]"), 10000, "the generals");
		String list = GameRun.texts(root.findViewById(R.id.listView));
		assertTrue(list, list.contains("[诸葛亮] [Lv15]") && list.contains("[关羽] [Lv18]")
				&& list.contains("[赵云] [Lv20]"));

		GameRun.tap(((ListView) root.findViewById(R.id.listView)).getChildAt(0));
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof HeroDetailPage,
				10000, "the detail page");
		String detail = GameRun.texts(((HeroDetailPage) GameContext.getInstance().getCurrentPanel()).content);
		assertTrue(detail, detail.startsWith("[诸葛亮] [0转] [15]") && detail.contains("[武力:140] [防护:110]"));
	}

	/** A general's soldier row shows its numbers: the troops' life bonus, attack and defence totals and their parts. */
	@Test
	public void soldierRowShowsItsNumbers() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		HeroDetailPage page = GameRun.openFirstGeneral(root);
		String row = GameRun.texts(page.findView(R.id.addPropLayout));
		assertTrue(row, row.contains("[枪兵] [+0] [6] [6] [6] [6] [0] [0] [0] [0]"));
	}
}
