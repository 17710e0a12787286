/*
 * Runs the new player's tutorial from start to end. It finds the welcome among the dialogs
 * Robolectric recorded and follows the guide window's steps to the first campaign. It then keeps
 * tapping the guide until bit 25 of the user's combined flags is set. Finally it checks that no
 * new welcome appears after going home and that no empty dialog stays open. A second test resets
 * PopupGuard and follows the campaign list's blood battle guide. The private helpers search dialog
 * view trees for the welcome text and for a button.
 */
package com.branelia.sgqlz.uc.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.activity.MainActivity;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;
import com.branelia.sgqlz.uc.ui.hero.BattleResultView;
import com.branelia.sgqlz.uc.ui.hero.BloodScreen;
import com.branelia.sgqlz.uc.ui.window.CampaignWindow;
import com.branelia.sgqlz.uc.util.TextUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tutorial on the main screen: a new player's welcome starts the guide, whose steps show
 * their tips on the guide window and lead to the first campaign and its battle, which finishes
 * the tutorial; the welcome shows once.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideOverlayTest {

	@Test
	public void welcomeStartsTheGuideThatLeadsToTheFirstCampaign() throws Exception {
		MainActivity activity = GameRun.login();
		View root = activity.getWindow().getDecorView();
		// If several dialogs still showing carry the welcome text, the loop keeps the last one it
		// finds.
		Dialog welcome = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && GameRun.texts(d.getWindow().getDecorView()).contains("欢迎主公"))
				welcome = d;
		assertNotNull("no welcome", welcome);
		// button returns the first shown Button in depth-first order, which here is the welcome's
		// only action.
		GameRun.tap(button(welcome.getWindow().getDecorView()));
		// the main page under the guide does not welcome again
		GameRun.idle();
		assertEquals(0, welcomes());

		// the first step's tip covers the main screen; a tap leads on to the campaign button
		GameRun.waitFor(root, R.id.guideWindow, 5000);
		View tip = root.findViewById(R.id.tipText);
		// If the tip is missing or hidden, the message prints the guide window's text.
		assertTrue(GameRun.texts(root.findViewById(R.id.guideWindow)), tip != null && tip.isShown());
		Thread.sleep(1100);
		GameRun.tap(root.findViewById(R.id.guideWindow));
		// The guide window's tag names the current step, and "副本" marks the campaign button's
		// step.
		GameRun.waitUntil(root, () -> "副本".equals(root.findViewById(R.id.guideWindow).getTag()),
				5000, "campaign step");

		// tapping the highlighted campaign button opens the first campaign
		View guide = root.findViewById(R.id.guideWindow);
		// The highlight mask is added as the guide window's first child once the step is laid out.
		GameRun.waitUntil(root, () -> ((android.view.ViewGroup) guide).getChildCount() > 0, 5000, "mask");
		Thread.sleep(1100);
		// The tap goes to the mask rather than the window, because the mask is what passes it on
		// to the highlighted button.
		GameRun.tap(((android.view.ViewGroup) guide).getChildAt(0));
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof CampaignWindow,
				10000, "first campaign");

		// the highlighted fight and deploy buttons lead to the battle of stage 100104, which
		// finishes the tutorial (step 25)
		long end = System.currentTimeMillis() + 30000;
		while (!TextUtil.hasFlag(SessionData.user.getCombinedFlags(), 25) && System.currentTimeMillis() < end) {
			Thread.sleep(1100);
			GameRun.idle();
			// While a battle or a server answer is running, the guide is hidden, so the loop only
			// waits.
			if (!guide.isShown())
				continue;
			// the highlight takes the tap where it listens, else the guide window
			View mask = ((android.view.ViewGroup) guide).getChildCount() > 0
					? ((android.view.ViewGroup) guide).getChildAt(0) : null;
			// For example, on the fight step the mask has a listener and takes the tap, while on a
			// tip-only step it has none and the guide window takes it.
			GameRun.tap((mask != null && mask.hasOnClickListeners() ? mask : guide));
		}
		assertTrue("tutorial not finished", TextUtil.hasFlag(SessionData.user.getCombinedFlags(), 25));

		// from the battle's report back to the main city: the welcome does not come again
		GameRun.waitUntil(root, () -> GameRun.withText(root, "战报") != null, 20000, "the end of the battle");
		GameRun.tap(GameRun.withText(root, "战报"));
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof BattleResultView,
				10000, "the report");
		// The count is taken before going home, so only a welcome shown by the trip home can raise
		// it.
		int welcomes = welcomes();
		GameContext.getInstance().goHome();
		GameRun.waitFor(root, R.id.castleUI, 10000);
		GameRun.idle();
		assertEquals(welcomes, welcomes());
		// the tutorial marked on the way (0) stays marked with its end (25)
		GameRun.waitUntil(root, () -> TextUtil.hasFlag(SessionData.user.getCombinedFlags(), 0), 10000, "tutorial 0");
		// the steps' rewards of nothing left no empty window over the city
		for (Dialog d : ShadowDialog.getShownDialogs())
			assertTrue(!d.isShowing() || GameRun.texts(d.getWindow().getDecorView()).length() > 0);
	}

	/**
	 * The campaign list's blood battle guide, once a battle's report has let guides show again:
	 * a tap on its highlighted row opens the blood battle.
	 */
	@Test
	public void bloodBattleGuideOpensTheBloodBattle() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		// PopupGuard is reset before the campaign button is tapped, so the list's guide check sees
		// the reset state.
		PopupGuard.reset();
		GameRun.tap(root.findViewById(R.id.campaignBt));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("无尽血战已经开放"), 10000, "the guide's tip");
		// Confirming the tip dialog starts the highlight over the blood battle's row.
		GameRun.tap(GameRun.dialog(R.id.btn1).findViewById(R.id.btn1));
		android.view.ViewGroup guide = (android.view.ViewGroup) root.findViewById(R.id.guideWindow);
		GameRun.waitUntil(root, () -> guide.isShown() && guide.getChildCount() > 0, 5000, "the row's mask");
		Thread.sleep(1100);
		// The guide window's first child is the mask over the row, and tapping it opens the row.
		GameRun.tap(guide.getChildAt(0));
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof BloodScreen, 10000,
				"the blood battle");
	}

	/**
	 * Counts every dialog in ShadowDialog's record whose text has the welcome, whether or not it
	 * still shows, so counts taken before and after reveal a new welcome.
	 */
	private static int welcomes() {
		int count = 0;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (GameRun.texts(d.getWindow().getDecorView()).contains("欢迎主公"))
				count++;
		return count;
	}

	/**
	 * Searches depth first and returns null when the tree holds no shown Button.
	 */
	private static Button button(View v) {
		if (v instanceof Button && v.isShown())
			return (Button) v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				Button b = button(((android.view.ViewGroup) v).getChildAt(i));
				if (b != null)
					return b;
			}
		return null;
	}
}
