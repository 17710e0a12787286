/*
 * Robolectric tests of MainActivity's start and platform login; the two tests share static game
 * state. The first takes an already logged-in activity from GameRun.login and checks the start-up
 * service and shortcut through the shadow Application. It then presses back and waits for the
 * activity to finish and for the login button to show its entry text again. The second turns
 * debugMode off and builds a fresh activity. It waits for that activity's login to settle, then
 * sends a session with an empty id and checks the refusal dialog and the button's return to 登录.
 */
package com.branelia.sgqlz.uc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.branelia.sgqlz.uc.GameConfig;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.service.SystemNotification;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Launch and UC platform login: SDK init, data loading, the start-up housekeeping, the platform's
 * session check, and leaving the game through the SDK's exit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void platformLoginThenBackKeyLeavesThroughTheSdk() throws Exception {
		// After GameRun.login the activity is logged in, and debugMode must still be true.
		MainActivity activity = GameRun.login();
		View root = activity.getWindow().getDecorView();
		assertTrue(GameConfig.debugMode);

		// start-up housekeeping: the notice service is started, the shortcut is made only once
		Application app = activity.getApplication();
		// getNextStartedService removes the intent it returns, so the second check below sees only
		// the start made by running StartupTask again.
		assertEquals(SystemNotification.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		new StartupTask(activity).run();
		assertEquals(SystemNotification.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		// shortcuts counts every INSTALL_SHORTCUT broadcast since launch; after the launch and one
		// more StartupTask run, the count must still be 1.
		assertEquals(1, shortcuts(app));

		// back on the main city screen: the SDK confirms the exit, the game screen is cleared and
		// the activity ends once the state is saved
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK));
		// Polls until isFinishing returns true, failing with the label 'finish' after the limit of
		// 10000.
		GameRun.waitUntil(root, activity::isFinishing, 10000, "finish");
		// After the exit the game window is hidden and the home window is shown.
		assertFalse(root.findViewById(R.id.mainWindow).isShown());
		assertTrue(root.findViewById(R.id.homeWindow).isShown());
		// the SDK's exit goes back to the platform login, whose session check is done before the
		// next start (it would otherwise answer on that start's login screen)
		GameRun.waitForText(root, R.id.loginBt, activity.getString(R.string.enter_game), 10000);
	}

	@Test
	public void refusedSessionOffersThePlatformLoginAgain() throws Exception {
		GameRun.server();
		// an earlier test's platform login leaves the button at 进入游戏: this start's login is waited for
		GameConfig.debugMode = false;
		// setup drives the new activity through create, start and resume, so its own login begins
		// at once; the larger limit of 60000 leaves room for that start.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		GameRun.waitForText(root, R.id.loginBt, activity.getString(R.string.enter_game), 60000);

		// the game's web server refuses a session without an id
		new LoginTask(activity, "").start2();
		GameRun.waitForText(root, R.id.loginBt, "登录", 10000);
		assertFalse(GameConfig.debugMode);
		// The texts gathered from the latest dialog's views must include the refusal message.
		assertTrue(GameRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
				.contains("登录验证失败"));
	}

	/**
	 * Counts broadcasts with the launcher's INSTALL_SHORTCUT action among all broadcasts the
	 * shadow Application recorded.
	 */
	private static int shortcuts(Application app) {
		int n = 0;
		for (Intent intent : shadowOf(app).getBroadcastIntents())
			if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction()))
				n++;
		return n;
	}
}
