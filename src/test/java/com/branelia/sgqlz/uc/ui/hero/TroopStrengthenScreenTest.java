/*
 * Checks the peak battlefield from login to a started battle. Dispatching action 140 shows the
 * ranking, the arena guide appears for a new lord and is passed through GameRun, and the session's
 * flags then record tutorial 10. The rules dialog is opened and dismissed before the list is used,
 * so the later toast and panel checks read fresh state. Every step waits on shown text or session
 * data with a time limit, and each wait's label names what timed out.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.UpgradeAction;
import com.branelia.sgqlz.uc.start.GameRun;
import com.branelia.sgqlz.uc.util.TextUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The peak battlefield (巅峰战场, action 140 of an event entry): the ranking the server sends,
 * each place with its lord; tapping a lord challenges him, and the battle the server sends plays;
 * the lord's own place is not challenged. A new lord's first visit shows the arena guide: its tip,
 * then its step on the last place, whose tap marks tutorial 10 done.
 */
@RunWith(RobolectricTestRunner.class)
public class TroopStrengthenScreenTest {

	@Test
	public void challengesTheFirstPlace() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		UpgradeAction.dispatch(140);
		// The ranking shows each lord followed by his place, so the lord of this session sits
		// second, between the first and third places.
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[关云长] [第1名] [试玩君主] [第2名] [山贼] [第3名]"),
				10000, "the ranking");

		ViewGroup guide = (ViewGroup) root.findViewById(R.id.guideWindow);
		GameRun.waitUntil(root, () -> guide.isShown() && GameRun.texts(guide).contains("在巅峰战场挑战"), 5000,
				"the arena guide");
		GameRun.passArenaGuide(root);
		// The guide's last tap sets bit 10 of the user's combined flags, and TextUtil.checkBit
		// reads that bit; the wait allows 10 seconds for the server's reply to set it.
		GameRun.waitUntil(root, () -> TextUtil.checkBit(SessionData.user.getCombinedFlags(), 10), 10000,
				"tutorial 10 done");

		// 规则 shows the arena's rules text
		GameRun.tap(root, "规则");
		// The dialog texts are passed as the failure message, so a miss prints what the dialog did
		// show.
		assertTrue(GameRun.dialogTexts(), GameRun.dialogTexts().contains("巅峰战场："));
		ShadowDialog.getLatestDialog().dismiss();

		// Child 0 is the first place and child 1 the lord's own, in the order checked above,
		// because the list is still at its top.
		ListView list = ((TroopStrengthenScreen) GameContext.getController().getCurrentPanel()).getListView();
		// his own place is not challenged
		GameRun.tap(list.getChildAt(1));
		// Tapping his own row only raises this toast.
		assertEquals("不能挑战自己", ShadowToast.getTextOfLatestToast());
		GameRun.tap(list.getChildAt(0));
		// The panel type alone is not enough: the wait also needs the battle's texts, which the
		// server's battle data fills in.
		GameRun.waitUntil(root, () -> GameContext.getController().getCurrentPanel() instanceof BattleView
				&& GameRun.texts(root).contains("[弓兵]") && GameRun.texts(root).contains("[250(0)]"),
				10000, "the battle");
	}
}
