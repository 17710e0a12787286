/*
 * Checks the main city screen after login, with the resource bar's values and layout, building
 * pictures on the castle map and the opening of each feature button. Each button is tapped, the
 * test waits for a panel other than MainPanel or a new dialog, then closes it, goes home and
 * checks that no second welcome dialog shows. The lord's resource report is then checked by the
 * money it adds. A second test runs the delayed refresh task with SessionData.user cleared and
 * puts the lord back afterwards. pictures counts the drawn building views that lie inside the map.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.activity.MainActivity;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.ScheduledActionTask;
import com.branelia.sgqlz.uc.message2.AttrType;
import com.branelia.sgqlz.uc.model.BuildingUnlockCond;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main city screen: the castle map with the city's buildings, the resource bar, and the
 * buttons that open the other features; the lord's resource report.
 */
@RunWith(RobolectricTestRunner.class)
public class CastleMainPageTest {

	@Test
	public void castleMapShowsTheBuildingsAndEachButtonOpensItsFeature() throws Exception {
		MainActivity activity = GameRun.login();
		View root = activity.getWindow().getDecorView();
		String hud = GameRun.texts(root);
		// The name, money and figures expected are those the login's data gives the lord.
		assertTrue(hud, hud.contains("[试玩君主]") && hud.contains("[12000]") && hud.contains("[350/10000]"));
		// the resource figures stand apart, each beside its resource's picture
		int right = -1;
		for (int id : new int[] { R.id.armCnt, R.id.money, R.id.currency, R.id.food }) {
			TextView figure = (TextView) root.findViewById(id);
			int[] at = new int[2];
			figure.getLocationInWindow(at);
			assertTrue(figure.getCompoundDrawables()[0] != null && at[0] > right);
			right = at[0] + figure.getWidth();
		}

		// every building of the city that has a place in the castle gets its picture there, inside
		// the background
		int located = 0;
		// The buildings expected on the map are the entries of manorLocationTable whose id the
		// city holds a building for.
		for (BuildingUnlockCond cond : (Iterable<BuildingUnlockCond>) CacheManager.manorLocationTable
				.getAll())
			if (SessionData.cityInfo.findByType(cond.getId()) != null)
				located++;
		assertTrue(located > 0);
		ViewGroup map = (ViewGroup) root.findViewById(R.id.bg);
		// Copied into a final local so the lambda below can read it.
		int need = located;
		// The wait is longer here because pictures are drawn as they load; the count may exceed
		// need, since the test asks only for at least one per located building.
		GameRun.waitUntil(root, () -> pictures(map) >= need, 20000, "building pictures");

		// the recharge button asks the UC cashier (RechargePanelTest)
		int[] buttons = { R.id.worldBt, R.id.campaignBt, R.id.troopBt, R.id.shopBt, R.id.chatBt,
				R.id.user_icon, R.id.vipLayout, R.id.protectedIcon, R.id.storeBt,
				R.id.firendBt, R.id.guildBt, R.id.rankBt, R.id.moreBt };
		for (int id : buttons) {
			// The latest dialog before the tap lets a new dialog count as the button opening
			// something.
			Dialog before = ShadowDialog.getLatestDialog();
			// the menu's buttons show after 系统
			boolean menu = ((View) root.findViewById(id).getParent()).getId() == R.id.popupMenu;
			if (menu)
				GameRun.tap(root.findViewById(R.id.systemBt));
			GameRun.tap(root.findViewById(id));
			// The failure label names the button by its resource entry, so a button that opens
			// nothing is identified.
			GameRun.waitUntil(root, () -> !(GameContext.getInstance().getCurrentPanel() instanceof MainPanel)
					|| ShadowDialog.getLatestDialog() != before, 10000,
					root.getResources().getResourceEntryName(id) + " opens nothing");
			if (ShadowDialog.getLatestDialog() != before)
				ShadowDialog.getLatestDialog().dismiss();
			// a menu's dialog closed, the right column is back: 活动 opens its panel
			if (menu && GameContext.getInstance().getCurrentPanel() instanceof MainPanel) {
				// eventBtn is tapped twice, once to open the events and once to close them, before
				// going home.
				GameRun.tap(root.findViewById(R.id.eventBtn));
				GameRun.waitUntil(root, () -> GameRun.texts(root).contains("铜雀台"), 5000, "the events");
				GameRun.tap(root.findViewById(R.id.eventBtn));
			}
			// idle runs the work posted to the main looper, so the home screen has settled before
			// the dialogs are counted.
			GameContext.getInstance().goHome();
			GameRun.idle();
			// the main page shown again brings no second welcome over the first
			assertTrue(ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
					&& GameRun.texts(d.getWindow().getDecorView()).contains("欢迎主公")).count() <= 1);
		}

		// 更多 → 主公 → 资源汇报: the resources the server reports are added to the lord's
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.moreBt));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("主公"), 5000, "the more list");
		GameRun.tap(root, "主公");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("资源汇报"), 10000, "the lord's page");
		// The money before the report is kept so the wait can expect exactly 1200 more.
		int money = SessionData.user.getAttr(AttrType.ATTR_TYPE_MONEY);
		GameRun.tap(root, "资源汇报");
		GameRun.waitUntil(root, () -> SessionData.user.getAttr(AttrType.ATTR_TYPE_MONEY) == money + 1200,
				10000, "the resource report");
	}

	/**
	 * The main city's delayed refresh comes due after a refused login has cleared the lord (codes 3
	 * and 4): it starts the profile load, which loads nothing and schedules no other refresh.
	 */
	@Test
	public void delayedRefreshWithoutALordLoadsNothing() throws Exception {
		GameRun.login();
		// SessionData.user is static state shared with the other tests, so it is restored in the
		// finally even when the run throws.
		LevelCache lord = SessionData.user;
		SessionData.user = null;
		try {
			// The test has no assertion: it passes when the task, the pause for its background
			// work and the idle finish without throwing.
			new ScheduledActionTask().run();
			Thread.sleep(500);
			GameRun.idle();
		} finally {
			SessionData.user = lord;
		}
	}

	/** The pictures on the map that lie inside its background. */
	private static int pictures(ViewGroup map) {
		int n = 0;
		for (int i = 0; i < map.getChildCount(); i++) {
			View v = map.getChildAt(i);
			// A child counts only when it has a drawn background, has been laid out with a width,
			// and its right and bottom edges lie within the map's width and height.
			if (v.getBackground() != null && v.getWidth() > 0 && v.getRight() <= map.getWidth()
					&& v.getBottom() <= map.getHeight())
				n++;
		}
		return n;
	}
}
