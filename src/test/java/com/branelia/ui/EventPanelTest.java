/*
 * Checks the events and rewards hub on the main screen. The event button shows the events, the
 * protection icon still takes a touch beside them, and the rewards button switches the list to the
 * reward entries and closes them on a second tap. The daily sign-in's claim shows the server's
 * reward. A second visit then finds the claim button disabled and the first day drawn differently,
 * and picture and shown load and read bitmaps so the day backgrounds can be compared by identity.
 */
package com.branelia.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The events and rewards hub: the main page's rewards button shows the reward entries of the
 * event table; the daily sign-in entry opens the sign-in, whose claim shows the server's reward
 * and marks the day claimed.
 */
@RunWith(RobolectricTestRunner.class)
public class EventPanelTest {

	@Test
	public void signsInFromTheRewardsGrid() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tapNoticesAway(root);
		// an open panel lies beside the right column: 保护 takes a touch, 奖励 switches the events
		// to the rewards, and a second tap on it closes them
		GameRun.tap(root.findViewById(R.id.eventBtn));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("铜雀台"), 5000, "the events");
		// The protection icon opens its dialog while the events are showing; finding its button is
		// the check.
		GameRun.tap(root.findViewById(R.id.protectedIcon));
		// GameRun.dialog returns the shown dialog that holds the id.
		GameRun.dialog(R.id.helpArmBtn).findViewById(R.id.helpArmBtn);
		ShadowDialog.getLatestDialog().dismiss();
		// The events are opened again before the rewards button is used.
		GameRun.tap(root.findViewById(R.id.eventBtn));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("铜雀台"), 5000, "the events");
		GameRun.tap(root.findViewById(R.id.rewardsBtn));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("每日签到"), 5000, "the rewards");
		assertTrue(GameRun.texts(root).contains("装备宝箱"));
		// the events (mode 1) are not in the rewards grid
		assertFalse(GameRun.texts(root).contains("铜雀台"));
		// A second tap closes the rewards, so their entry is gone.
		GameRun.tap(root.findViewById(R.id.rewardsBtn));
		assertFalse(GameRun.texts(root).contains("每日签到"));
		// A third tap opens them again for the sign-in.
		GameRun.tap(root.findViewById(R.id.rewardsBtn));

		GameRun.tap(root, "每日签到");
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.checkinRewards) != null, 5000, "the sign-in");
		// The claim button must lie on screen before it is tapped.
		assertTrue(GameRun.onScreen(GameRun.dialog(R.id.checkinRewards).findViewById(R.id.checkinRewards)));
		GameRun.tap(GameRun.dialog(R.id.checkinRewards).findViewById(R.id.checkinRewards));
		// The claim dialog closes, and a reward dialog shows the server's reward in its place.
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.checkinRewards) == null
				&& GameRun.dialogTexts().contains("金币袋"), 10000, "the sign-in reward");

		// claimed today: the sign-in shows it, and its button takes no second tap
		GameRun.tap(root.findViewById(R.id.rewardsBtn));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("每日签到"), 5000, "the rewards again");
		GameRun.tap(root, "每日签到");
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.checkinRewards) != null, 5000, "the sign-in again");
		View signIn = GameRun.dialog(R.id.checkinRewards);
		// After the claim, the button is disabled.
		assertFalse(signIn.findViewById(R.id.checkinRewards).isEnabled());
		// the day claimed shows as claimed instead of its own picture, with its mark; the next day shows its own
		assertNotSame(picture("checkin_oneday.png"), shown(signIn, R.id.checkin_one));
		assertTrue(GameRun.onScreen(signIn.findViewById(R.id.checkin_one).findViewById(R.id.check)));
		assertSame(picture("checkin_twoday.png"), shown(signIn, R.id.checkin_two));
	}

	private static Bitmap picture(String name) {
		// The host loads the picture by file name.
		return GameContext.getHost().loadBitmap(name);
	}

	/** The picture that the sign-in's day shows. */
	private static Bitmap shown(View signIn, int day) {
		Drawable d = signIn.findViewById(day).findViewById(R.id.days).getBackground();
		// A background that is not a BitmapDrawable gives null, which matches no loaded picture.
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
	}
}
