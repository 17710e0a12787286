/*
 * Taps the main screen's protection icon and claims relief troops twice from the alert that opens.
 * The first claim succeeds and the second is refused. The same alert view takes both taps, so it
 * must stay open after the first answer.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shield on the main screen shows the lord's protection privilege; with it he claims
 * relief troops, once a day.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtectionAlertTest {

	@Test
	public void privilegedLordClaimsReliefTroops() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.protectedIcon));
		View alert = GameRun.dialog(R.id.helpArmBtn);

		GameRun.tap(alert.findViewById(R.id.helpArmBtn));
		// the claim's answer shows its message; a second claim that day is refused
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("恭喜你，领取救兵成功"), 10000, "the answer");
		// The second tap reuses the open alert rather than reopening it, so both claims fall
		// within one session.
		GameRun.tap(alert.findViewById(R.id.helpArmBtn));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("您今天已经领取过救兵"), 10000, "the refusal");
	}
}
