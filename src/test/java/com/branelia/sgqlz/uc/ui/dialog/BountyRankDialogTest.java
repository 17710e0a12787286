/*
 * Goes from the world map's search to the bounty board and posts a bounty. It checks the rows the
 * server sends on screen, and the session's bounty level afterwards.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bounty board (名人榜) from the world map's search lists the lords the server names,
 * with their kills; a bounty is posted on the first, who becomes the lord's bounty target.
 */
@RunWith(RobolectricTestRunner.class)
public class BountyRankDialogTest {

	@Test
	public void bountyIsPostedFromTheBoard() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.worldBt));
		GameRun.waitFor(root, R.id.searchBt, 10000);
		GameRun.tap(root.findViewById(R.id.searchBt));
		// The board's button is searched for inside the search dialog that holds it.
		GameRun.tap(GameRun.dialog(R.id.famousBtn).findViewById(R.id.famousBtn));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[关云长] [12] [5] [张翼德] [9] [3]"), 10000,
				"the board");
		// dialog() returns the newest dialog that shows bountyTarget, which is the board opened
		// just before.
		GameRun.tap(GameRun.dialog(R.id.bountyTarget).findViewById(R.id.bountyTarget));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("[悬赏成功]"), 10000, "the bounty");
		// the lord's bounty attribute names the target the board compares its rows with
		assertEquals(10002, SessionData.user.getBountyLevel());
	}
}
