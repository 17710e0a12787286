/*
 * Drives the castle's building lists through the real screens. A tap on a manor location opens the
 * list of its type, and each row's tap leads to a dialog that is found by a view id inside it. The
 * first test follows an upgrade to its result and closes it. The second checks the two rows that
 * refuse, a locked house and the hall at its top level, going back to the castle in between.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.activity.MainActivity;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Buildings: a tap on a castle building lists the buildings of its type; a row of a building that
 * stands offers its next level, and the upgrade is sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildingLineAdapterTest {

	@Test
	public void upgradesAFarmFromTheCastleMap() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		// Location 3 lists farms; the list counts as shown once its first row, 农田1, appears.
		GameRun.tapBuilding(root, 3);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[农田1]"), 10000, "the farms");

		GameRun.tap(row(root, 0));
		// The next level's dialog is recognised by its desc view; btn1 on it sends the upgrade.
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.desc) != null, 10000, "the next level");
		View info = GameRun.dialog(R.id.desc);
		assertTrue(GameRun.texts(info).contains("农田 lv2"));
		GameRun.tap(info.findViewById(R.id.btn1));

		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.extension) != null, 10000, "the upgrade");
		String result = GameRun.texts(GameRun.dialog(R.id.extension));
		assertTrue(result, result.contains("[升级成功] [农田 lv1升级到了农田 lv2] [效果:粮草+120/时]"));
		// 点击任意位置关闭: a tap on it closes it
		GameRun.tap(GameRun.dialog(R.id.extension).findViewById(R.id.extension));
		// tap() already runs the looper for 200 ms, which covers the dismissal, so no wait comes
		// before this check.
		assertNull(GameRun.dialog(R.id.extension));
	}

	/** A locked building tells how it unlocks, and one at its highest level cannot be upgraded. */
	@Test
	public void rowsOfLockedAndTopBuildingsExplainInstead() throws Exception {
		MainActivity activity = GameRun.login();
		View root = activity.getWindow().getDecorView();
		GameRun.tapBuilding(root, 2);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[民宅]"), 10000, "the houses");
		GameRun.tap(row(root, 1));
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.msg) != null, 10000, "the condition");
		assertTrue(GameRun.texts(GameRun.dialog(R.id.msg)).contains("角色达到1级，可解锁该建筑"));
		GameRun.tap(GameRun.dialog(R.id.msg));

		// The back key goes through the activity's onKeyDown, as the hardware key would.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		GameRun.waitUntil(root, () -> !GameRun.texts(root).contains("[民宅]"), 10000, "the castle");
		// Location 1 lists the lord's hall (主城), the row that is already at its top level.
		GameRun.tapBuilding(root, 1);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[主城]"), 10000, "the lord's hall");
		GameRun.tap(row(root, 0));
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.msg) != null, 10000, "the alert");
		assertTrue(GameRun.texts(GameRun.dialog(R.id.msg)).contains("该建筑已经满级"));
	}

	private static View row(View root, int position) {
		// Rows are taken by child position, so only rows laid out on screen are reachable.
		return ((ListView) root.findViewById(R.id.listView)).getChildAt(position);
	}
}
