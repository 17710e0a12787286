/*
 * Logs in, opens the campaign list and checks that the window-open sound was played from
 * resources. It then wins the blood battle and checks that the downloaded battle_win.ogg was
 * played by path. With DebugConfig.soundSwitch set to CLOSE, reopening the list must play nothing.
 * The SoundPool is reached through pool(), and its record of played sounds is cleared before each
 * phase.
 */
package com.branelia.sgqlz.uc.sound;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.DebugConfig;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;
import com.branelia.sgqlz.uc.storage.Storage;
import com.branelia.sgqlz.uc.ui.hero.RoleListPage;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Sound effects: a page that opens plays the packaged window sound; a won battle plays the win
 * sound the game downloaded for battles; with the sound switched off nothing plays.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundEffectsTest {

	private static ShadowSoundPool pool() throws Exception {
		// pool is a private static field of SoundEffects, so it is read by reflection with
		// get(null); renaming the field breaks this helper.
		Field field = SoundEffects.class.getDeclaredField("pool");
		field.setAccessible(true);
		return shadowOf((SoundPool) field.get(null));
	}

	@Test
	public void playsThePackagedAndTheDownloadedSounds() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		// Clearing drops the sounds played during login, so only the list's opening is checked.
		pool().clearPlayed();
		GameRun.tap(root.findViewById(R.id.campaignBt));
		GameRun.waitUntil(root, () -> GameContext.getController().getCurrentPanel() instanceof RoleListPage,
				10000, "the campaign list");
		assertTrue(pool().wasResourcePlayed(R.raw.sfx_window_open));

		// the blood battle, won
		ListView list = ((RoleListPage) GameContext.getController().getCurrentPanel()).getListView();
		GameRun.tap(list.getChildAt(RoleListPage.findDefaultRoleIndex()));
		GameRun.waitFor(root, R.id.bloodBtn, 10000);
		GameRun.tap(root.findViewById(R.id.bloodBtn));
		GameRun.waitUntil(root, () -> GameRun.withText(root, "挑战") != null, 10000, "the challenge");
		GameRun.tap(GameRun.withText(root, "挑战"));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("点击任意处关闭"), 10000, "the victory");
		// The file must exist in Storage.soundFolder, and its absolute path must be the one the
		// pool was given.
		File win = GameContext.getGame().getStorage().lookup("battle_win.ogg", Storage.soundFolder);
		assertNotNull(win);
		assertTrue(pool().wasPathPlayed(win.getAbsolutePath()));

		// soundSwitch is static, so the finally block sets it back to OPEN and later tests run
		// with sound on.
		DebugConfig.soundSwitch = "CLOSE";
		try {
			pool().clearPlayed();
			GameContext.getController().goHome();
			GameRun.tap(root.findViewById(R.id.campaignBt));
			// idle lets pending work run before the check that nothing was played.
			GameRun.idle();
			assertFalse(pool().wasResourcePlayed(R.raw.sfx_window_open));
		} finally {
			DebugConfig.soundSwitch = "OPEN";
		}
	}
}
