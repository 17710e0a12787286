/*
 * Opens the hospital by tapping building 5902 and follows its guide tip once. It waits for
 * tutorial bit 21 in the user's combined flags, then goes back and opens the hospital again to
 * check that the guide stays hidden. openHospital both taps and waits for the hospital's title, so
 * the guide checks always run on the open page.
 */
package com.branelia.sgqlz.uc.ui.guide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;
import com.branelia.sgqlz.uc.util.TextUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The hospital guide: the first opening of the hospital shows its tip on the guide window; the tap
 * on it marks tutorial 21 done, and the next opening shows no guide.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalGuideStepTest {

	@Test
	public void firstHospitalVisitShowsItsGuideOnce() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		openHospital(root);
		View guide = root.findViewById(R.id.guideWindow);
		GameRun.waitUntil(root, () -> guide.isShown() && GameRun.texts(guide).contains("医馆救治复活"), 5000,
				"the hospital guide");
		// onScreen checks that the tip lies within the screen, not only that it is shown.
		assertTrue(GameRun.onScreen(guide.findViewById(R.id.tipText)));

		Thread.sleep(1100);
		GameRun.tap(guide);
		GameRun.waitUntil(root, () -> TextUtil.checkBit(SessionData.user.getCombinedFlags(), 21), 10000,
				"tutorial 21 done");
		// Checked right after the flag is set, so the same tap must also have hidden the guide.
		assertFalse(guide.isShown());

		GameContext.getUiHost().goBack();
		// Waiting for the hospital's title to go makes sure the second building tap lands on the
		// main screen.
		GameRun.waitUntil(root, () -> !GameRun.texts(root).contains("[医馆]"), 10000, "the main screen");
		openHospital(root);
		// idle lets any guide the second opening would schedule run before the hidden check.
		GameRun.idle();
		assertTrue(!guide.isShown());
	}

	private static void openHospital(View root) throws Exception {
		GameRun.tapBuilding(root, 5902);
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[医馆]"), 10000, "the hospital");
	}
}
