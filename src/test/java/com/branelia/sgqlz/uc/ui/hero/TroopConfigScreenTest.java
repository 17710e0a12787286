/*
 * Opens team formation through the system menu's more list, whose third row leads to the troops.
 * It checks saving a team with a main general and without one. Buttons are found among the root's
 * touchable views by exact label, and lists by walking the view tree. The first test saves,
 * reopens the team and saves again, so the slot must be filled from the server's reply.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.start.GameRun;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Team formation (部队配置): from the troops of the "more" menu, the standing troop's main
 * general is chosen from the roster, and the team is saved on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TroopConfigScreenTest {

	@Test
	public void savesTheMainGeneral() throws Exception {
		View root = openConfig();
		GameRun.tap(root.findViewById(R.id.hero1));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[关羽] [LV18]"), 10000, "the roster");
		ArrayList<View> found = new ArrayList<View>();
		// Collects every view whose text contains the name and takes the first, which must be the
		// roster's.
		root.findViewsWithText(found, "关羽", View.FIND_VIEWS_WITH_TEXT);
		View row = found.get(0);
		// Climbs from the text to the row whose parent is the ListView, so the tap lands on a row
		// the list handles; the loop fails if no ListView is above it.
		while (!(row.getParent() instanceof ListView))
			row = (View) row.getParent();
		GameRun.tap(row);
		GameRun.waitUntil(root, () -> !GameRun.texts(root).contains("[关羽] [LV18]"), 10000, "the slot");
		// the main city's soldiers go with him: half of its 300 枪兵, by the bar
		GameRun.slide((SeekBar) root.findViewById(R.id.moveCnt), 0.5f);
		assertTrue(GameRun.texts(root), GameRun.texts(root).contains("[枪兵：300] [150]"));

		GameRun.tap(button(root, "保存"));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("配置成功"), 10000, "the save");
		// the team sent: the 枪兵 (201) and 关羽 (30002)
		assertTrue(GameRun.request("FIEF_DATA_SYN").contains("[0, 201, 1, 30002]"));
		// A successful save closes the team page, so its 保存 button is gone.
		assertFalse(GameRun.texts(root).contains("[保存]"));

		// reopened, the page shows him in slot 1 as the reply holds him, and 保存 sends him again
		GameRun.tap(button(root, "部队配置"));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[保存]"), 10000, "the team again");
		// The general's icon in slot 1 must be on screen before anything is saved again.
		assertTrue(GameRun.onScreen(root.findViewById(R.id.hero1).findViewById(R.id.heroIcon)));
		GameRun.tap(button(root, "保存"));
		GameRun.waitUntil(root, () -> !GameRun.texts(root).contains("[保存]"), 10000, "the second save");
		// The second time only the tail of the team list is matched.
		assertTrue(GameRun.request("FIEF_DATA_SYN").contains(", 1, 30002]"));
	}

	/** A team without a general is not sent. */
	@Test
	public void refusesATeamWithoutGeneral() throws Exception {
		View root = openConfig();
		GameRun.tap(button(root, "保存"));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("请至少配置1名将领"), 10000, "the refusal");
		// The refusal leaves the team page open.
		assertTrue(GameRun.texts(root).contains("[保存]"));
	}

	private static View openConfig() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.moreBt));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[查找玩家]"), 10000, "more");
		// Of the shown dialogs, the showing one whose text holds 查找玩家 is the more list, and its
		// list is the first ListView in its tree. If no dialog matches, more stays null and the
		// tap below throws NullPointerException.
		ListView more = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && GameRun.texts(d.getWindow().getDecorView()).contains("[查找玩家]"))
				more = list(d.getWindow().getDecorView());
		// Row 2, the third, leads to the troops.
		GameRun.tap(more.getChildAt(2));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[部队配置]"), 10000, "the troops");
		GameRun.tap(button(root, "部队配置"));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[保存]"), 10000, "the team");
		return root;
	}

	private static ListView list(View v) {
		// Depth-first; returns the first ListView found, or null when the tree holds none.
		if (v instanceof ListView)
			return (ListView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView l = list(((ViewGroup) v).getChildAt(i));
				if (l != null)
					return l;
			}
		return null;
	}

	private static View button(View root, String text) {
		// contentEquals needs the whole label to match, so a label that only contains the text is
		// passed over; when nothing matches, the AssertionError names the missing label.
		for (View v : root.getTouchables())
			if (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
				return v;
		throw new AssertionError("no button " + text);
	}
}
