/*
 * Logs into the game through GameRun, makes a pay request on a separate thread, and builds the
 * cashier activity from the intent the main activity started. It then taps each payment way in
 * turn and waits for that way's toast. The phone-bill way ends with an SMS that the shadow
 * SmsManager records. Both requests share one results list, so the asserts can show that the first
 * flow gave no answer and the cancelled one gave exactly one false.
 */
package com.branovex.webfee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import com.branelia.sgqlz.uc.activity.MainActivity;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The web-fee cashier of the egame channel: a payment the heartbeat asks for (on its own thread)
 * opens it through the game's PayManager, and each payment way it offers runs to its answer: the
 * stand-in server's "not paid", or the billing SMS sent with its result unknown. Nothing pays; a
 * cancel tells the game the payment failed.
 */
@RunWith(RobolectricTestRunner.class)
public class EgameSdkWebFeeActivityTest {
	private MainActivity main;
	/**
	 * Collects each paid flag the pay callback reports, across both requests, so the asserts can
	 * check how many answers came and what they were.
	 */
	private final List<Boolean> results = new ArrayList<Boolean>();

	@Test
	public void everyPaymentWayEndsUnpaid() throws Exception {
		main = GameRun.login();
		// a China Telecom SIM, so that the phone-bill way is offered
		shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE))
				.setSubscriberId("460030123456789");
		EgameSdkWebFeeActivity fee = requestPay();
		View root = fee.getWindow().getDecorView();
		// The whole line of texts must match, so adding, removing or reordering a payment way
		// fails this check.
		assertTrue(GameRun.texts(root).contains(
				"[话费支付] [移动充值卡] [电信充值卡] [联通充值卡] [支付宝] [掌中付] [取消]"));

		GameRun.tap(root, "移动充值卡");
		GameRun.tap(root, "10元");
		((EditText) root.findViewById(id(fee, "card_number"))).setText("1234567890");
		((EditText) root.findViewById(id(fee, "card_pwd"))).setText("0987654321");
		GameRun.tap(root, "确认");
		waitForToast(root, "未支付", "the card's answer");
		GameRun.tap(root.findViewById(id(fee, "egamewebfee_top_back")));
		GameRun.tap(root, "支付宝");
		waitForToast(root, "未支付", "Alipay's answer");
		GameRun.tap(root, "掌中付");
		waitForToast(root, "未支付", "the hand pay's answer");

		// the phone bill: the user confirms (its 确定 is the negative button), the billing SMS goes
		// to the service number, and its result is not known within the wait
		GameRun.tap(root, "话费支付");
		GameRun.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
		waitForToast(root, "计费短信已发送，请稍候在游戏中查收支付结果", "the SMS's answer");
		assertEquals("10660000", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams()
				.getDestinationAddress());
		// After sending the SMS the cashier finishes, yet the callback has still not been called,
		// unlike after the cancel below.
		assertTrue(fee.isFinishing());
		assertEquals(Arrays.asList(), results);

		// a cancel answers the game's request: not paid
		GameRun.tap(requestPay().getWindow().getDecorView(), "取消");
		assertEquals(Arrays.asList(Boolean.FALSE), results);
	}

	private EgameSdkWebFeeActivity requestPay() throws Exception {
		// join waits only for requestPay to return, not for the cashier to open, so the started
		// activity is then polled on the main activity for up to ten seconds.
		Thread heartbeat = new Thread(() -> GameContext.getInstance().getPayManager()
				.requestPay("20001", paid -> results.add(paid)));
		heartbeat.start();
		heartbeat.join();
		View mainRoot = main.getWindow().getDecorView();
		GameRun.waitUntil(mainRoot, () -> shadowOf(main).peekNextStartedActivity() != null, 10000,
				"the cashier");
		// Robolectric does not launch started activities itself, so the intent is taken off the
		// main activity's queue and built here. getNextStartedActivity also removes it, so the
		// second request finds its own intent next.
		return Robolectric.buildActivity(EgameSdkWebFeeActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static void waitForToast(View root, String text, String what) throws Exception {
		// the game's own toasts (its heartbeat's) may come after the cashier's
		GameRun.waitUntil(root, () -> ShadowToast.showedToast(text), 40000, what);
		// Reset so that the next wait cannot match this toast, since the same text 未支付 is awaited
		// three times in a row.
		ShadowToast.reset();
	}

	private static int id(Context context, String name) {
		// getIdentifier gives 0 for an unknown name, so a misspelt id shows up as a null view in
		// the casts above.
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
