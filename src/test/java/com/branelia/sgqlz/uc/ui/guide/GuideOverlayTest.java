package com.branelia.sgqlz.uc.ui.guide;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.activity.MainActivity;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;
import com.branelia.sgqlz.uc.ui.window.CampaignWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tutorial on the main screen: a new player's welcome starts the guide, whose steps show
 * their tips on the guide window and lead to the first campaign.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideOverlayTest {

	@Test
	public void welcomeStartsTheGuideThatLeadsToTheFirstCampaign() throws Exception {
		MainActivity activity = GameRun.login();
		View root = activity.getWindow().getDecorView();
		Dialog welcome = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && GameRun.texts(d.getWindow().getDecorView()).contains("欢迎主公"))
				welcome = d;
		assertNotNull("no welcome", welcome);
		button(welcome.getWindow().getDecorView()).performClick();

		// the first step's tip covers the main screen; a tap leads on to the campaign button
		GameRun.waitFor(root, R.id.guideWindow, 5000);
		View tip = root.findViewById(R.id.tipText);
		assertTrue(GameRun.texts(root.findViewById(R.id.guideWindow)), tip != null && tip.isShown());
		Thread.sleep(1100);
		root.findViewById(R.id.guideWindow).performClick();
		GameRun.waitUntil(root, () -> "副本".equals(root.findViewById(R.id.guideWindow).getTag()),
				5000, "campaign step");

		// tapping the highlighted campaign button opens the first campaign
		View guide = root.findViewById(R.id.guideWindow);
		GameRun.waitUntil(root, () -> ((android.view.ViewGroup) guide).getChildCount() > 0, 5000, "mask");
		Thread.sleep(1100);
		((android.view.ViewGroup) guide).getChildAt(0).performClick();
		GameRun.waitUntil(root, () -> GameContext.getInstance().getCurrentPanel() instanceof CampaignWindow,
				10000, "first campaign");
	}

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
