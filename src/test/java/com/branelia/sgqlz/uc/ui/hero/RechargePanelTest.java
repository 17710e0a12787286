/*
 * Taps recharge and waits until the UC SDK has recorded a payment. It then checks the server log
 * for the order request and checks that the payment's custom info starts with SI. After the main
 * thread idles, the lord's currency must equal its value from before the tap, so an unpaid answer
 * grants nothing.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.PaymentInfo;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main page's recharge (充值): the game's server makes an order for the lord, and the UC
 * cashier is asked to pay it; it answers unpaid, and the lord gets nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargePanelTest {

	@Test
	public void rechargeAsksTheUcCashierForTheServersOrder() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		int gold = SessionData.user.getCurrency();
		// The log length before the tap, so that only order requests made by this recharge are
		// searched.
		int orders = GameRun.server().getLog().size();

		GameRun.tap(root.findViewById(R.id.rechargeBt));
		GameRun.waitUntil(root, () -> UCGameSDK.defaultSDK().getLastPayment() != null, 10000,
				"the UC cashier");
		PaymentInfo payment = UCGameSDK.defaultSDK().getLastPayment();
		// the order the server made names the payment
		assertTrue(GameRun.server().getLog().stream().skip(orders)
				.anyMatch(line -> line.startsWith("POST /charge/orderUC")));
		assertNotNull(payment.getCustomInfo());
		assertTrue(payment.getCustomInfo().startsWith("SI"));

		// the cashier's answer (unpaid) comes back on the main thread
		GameRun.idle();
		assertEquals(gold, SessionData.user.getCurrency());
	}
}
