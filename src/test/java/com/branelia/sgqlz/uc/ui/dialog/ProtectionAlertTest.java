package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 36: the shield on the main screen shows the lord's protection privilege; with it he claims
 * relief troops, once a day.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtectionAlertTest {

	@Test
	public void privilegedLordClaimsReliefTroops() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		root.findViewById(R.id.protectedIcon).performClick();
		View alert = GameRun.dialog(R.id.helpArmBtn);

		alert.findViewById(R.id.helpArmBtn).performClick();
		// the claim's answer shows its message; a second claim that day is refused
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("恭喜你，领取救兵成功"), 10000, "the answer");
		alert.findViewById(R.id.helpArmBtn).performClick();
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("您今天已经领取过救兵"), 10000, "the refusal");
	}
}
