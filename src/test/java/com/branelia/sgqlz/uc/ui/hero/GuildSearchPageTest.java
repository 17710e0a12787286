/*
 * Runs one lord through the life of a family: he leaves his own, applies to one family and joins
 * another from the search list, leaves that one too, and founds a new one. openFamily returns home
 * and opens 家族 each time, so every step starts from the main city. leave quits through its confirm
 * and waits for the search page, without the start screen coming back. Each step relies on the
 * family state the last one left.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A lord who left his family finds the families of his country, with their leaders,
 * applies to one, which takes the application, and joins another; having left that one too, he
 * founds his own, which then opens.
 */
@RunWith(RobolectricTestRunner.class)
public class GuildSearchPageTest {

	@Test
	public void familyIsFoundJoinedAndFounded() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		openFamily(root);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("族长：试玩君主"), 10000, "the family");
		leave(root);

		openFamily(root);
		// With no family, 家族 offers 加入家族 instead of the family page.
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[加入家族]"), 10000, "no family");
		GameRun.tap(root, "加入家族");
		// the families in the list of the page on top (the one the quit showed may be below it)
		GameRun.waitUntil(root, () -> GameContext.getUiHost().getCurrentPanel() instanceof GuildSearchPage
				&& GameRun.texts(((GuildSearchPage) GameContext.getUiHost().getCurrentPanel()).listView)
						.contains("[虎豹骑] [0/25] [张翼德] [申请]"), 10000, "the families");
		ListView list = ((GuildSearchPage) GameContext.getUiHost().getCurrentPanel()).listView;
		// 桃园结义 takes the application without taking him in; a later one asks to confirm
		GameRun.tap(list.getChildAt(0).findViewById(R.id.applyBtn));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("已成功向桃园结义家族发出申请"), 10000, "the application");
		// The second row's apply asks to confirm, and btn1 accepts, after which the family page
		// shows 张翼德 as leader.
		GameRun.tap(list.getChildAt(1).findViewById(R.id.applyBtn));
		GameRun.tap(GameRun.dialog(R.id.btn1).findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("族长：张翼德"), 10000, "the joined family");
		assertTrue(GameRun.texts(root), GameRun.texts(root).contains("虎豹骑 2级"));
		// back leads past the pages of a lord without a family, and 家族 opens his family's
		GameContext.getUiHost().goBack();
		// Going back must not land on the page offering 创建家族 to a lord without a family.
		assertFalse(GameRun.texts(root), GameRun.texts(root).contains("[创建家族]"));
		openFamily(root);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("族长：张翼德"), 10000, "his family");
		leave(root);

		openFamily(root);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[创建家族]"), 10000, "no family");
		GameRun.tap(root, "创建家族");
		// dialog(R.id.newName) finds the open dialog holding the name field, and its btn1 submits
		// the name typed in.
		View create = GameRun.dialog(R.id.newName);
		((EditText) create.findViewById(R.id.newName)).setText("铜雀春深");
		GameRun.tap(create.findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("族长：试玩君主"), 10000, "the new family");
		assertTrue(GameRun.texts(root), GameRun.texts(root).contains("铜雀春深 1级"));
	}

	/** Back in the main city, 系统 and 家族. */
	private static void openFamily(View root) {
		// goHome comes first so the 系统 button is on screen whatever panel is open.
		GameContext.getUiHost().goHome();
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.guildBt));
	}

	private static void leave(View root) throws InterruptedException {
		GameRun.tap(root, "退出");
		GameRun.tap(GameRun.dialog(R.id.btn1).findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("成功退出家族"), 10000, "left");
		// the family list shows, and the game goes on: the start screen does not come back
		GameRun.waitUntil(root, () -> GameContext.getUiHost().getCurrentPanel() instanceof GuildSearchPage
				&& !root.findViewById(R.id.loginBt).isShown(), 10000, "the family list");
	}
}
