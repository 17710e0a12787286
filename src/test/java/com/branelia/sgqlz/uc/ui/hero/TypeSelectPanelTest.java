/*
 * Checks the rankings reached from the main screen's system menu. The kill board is opened by its
 * full-width label, and its rows are compared with the server's ranking. Then goBack returns to
 * the list of boards for the VIP and hero boards. Each board is waited for by its text, since its
 * rows arrive from the server after the tap.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;
import com.branelia.sgqlz.uc.util.ViewUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rankings from the main screen's menu; the battlefield board lists the lords the
 * server ranks, first to last, with their families and kills; the VIP and hero boards open.
 */
@RunWith(RobolectricTestRunner.class)
public class TypeSelectPanelTest {

	@Test
	public void battlefieldBoardListsTheRankedLords() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.rankBt));
		// Labels are written in full-width form, so toFullWidth builds the text that is both
		// waited on and tapped.
		String board = ViewUtil.toFullWidth("按总杀敌排名");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains(board), 10000, "the boards");
		GameRun.tap(root, board);
		// Waiting for the third place's marker ensures the rows checked below are all shown.
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[NO.3]"), 10000, "the board");
		String shown = GameRun.texts(root);
		// Each row runs name, family and kill total, then the next place's marker, so the one
		// string also pins the first lord ahead of the second.
		assertTrue(shown, shown.contains("[关云长(财富榜)] [家族:桃园结义] [总杀敌: #arm#5万2000] [NO.2] [张翼德(名将榜)]"));

		// the VIP board reads its own reply's VIP levels; the hero board lists heroes and owners
		GameContext.getUiHost().goBack();
		GameRun.tap(root, ViewUtil.toFullWidth("按VIP等级排名"));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[关云长(财富榜)] [家族:桃园结义] [VIP等级: #player_vip##v2#]"), 10000, "the VIP board");
		GameContext.getUiHost().goBack();
		GameRun.tap(root, ViewUtil.toFullWidth("按名将战绩排名"));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[精良 诸葛亮] [8600] [关云长] [桃园结义]"), 10000, "the hero board");
	}
}
