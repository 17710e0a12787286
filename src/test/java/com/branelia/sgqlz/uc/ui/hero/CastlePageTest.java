/*
 * Reaches a lord's castle through 系统, 更多, 主公 and 我的主城, waiting on each panel in turn, then taps
 * the lord's icon and checks that the UserInfoView shown names 张翼德 and offers 查看资料.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A lord's castle, from the 主公 page's 我的主城: a tap on the lord's icon opens his profile with
 * what the server sent of him.
 */
@RunWith(RobolectricTestRunner.class)
public class CastlePageTest {

	@Test
	public void theLordsIconOpensHisProfile() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.moreBt));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("主公"), 5000, "the more list");
		GameRun.tap(root, "主公");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("我的主城"), 10000, "the lord's page");
		GameRun.tap(root, "我的主城");
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof CastlePage, 10000,
				"the castle");

		// The main screen also has a view with id user_icon, so the icon is looked up in the
		// castle page's content view, not in root.
		GameRun.tap(((CastlePage) GameContext.getInstance().getCurrentPanel()).getContentView()
				.findViewById(R.id.user_icon));
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof UserInfoView, 10000,
				"the profile");
		String shown = GameRun.texts(root);
		assertTrue(shown, shown.contains("[查看资料]") && shown.contains("张翼德"));
	}
}
