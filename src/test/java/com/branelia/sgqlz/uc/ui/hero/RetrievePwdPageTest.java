/*
 * Starts the main activity without a login and opens account retrieval, then drives the phone-code
 * flow. The number dialog gets a code sent, and a wrong typed code is refused while the SMS wait
 * goes on. A broadcast text message then supplies the code that brings back the account's roles.
 * Picking the second role must set GameContext.savedSlot, and the next tap on login must send a
 * login for that role's slot. firstButton and find search a dialog's views depth-first for the
 * first shown Button and for the first shown AdapterView that has items.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Telephony;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.activity.MainActivity;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.server.StandInServer;
import com.branelia.sgqlz.uc.service.SMSReceiverTest;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Getting a lost account back from the login screen: a code is sent to the phone, the text
 * message's code is checked, and the player picks which zone's role to enter with.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrievePwdPageTest {

	@Test
	public void phoneCodeFindsTheRolesAndTheChosenOneIsKept() throws Exception {
		// Called only for its effect, before the activity is built; its result is not used here.
		GameRun.server();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		GameRun.waitFor(root, R.id.retrieveBt, 60000);
		GameRun.tap(root.findViewById(R.id.retrieveBt));
		GameRun.waitFor(root, R.id.phoneBtn, 5000);

		// the phone number: the server sends it a code, and the dialog that waits for it opens
		GameRun.tap(root.findViewById(R.id.phoneBtn));
		Dialog phone = ShadowDialog.getLatestDialog();
		((EditText) phone.findViewById(R.id.num)).setText("13800000000");
		// The dialog's first shown button is the one tapped to send the number.
		GameRun.tap(firstButton(phone.getWindow().getDecorView()));
		GameRun.waitUntil(root, () -> !phone.isShowing(), 10000, "code sent");
		GameRun.tap(root, "确　　定");
		GameRun.tap(root, "验证码错误，请重新输入");
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("正在等待验证短信"), 5000, "the wait");
		// the code typed instead: one of 13 digits is told as wrong, and the wait goes on
		GameRun.tap(GameRun.dialog(R.id.progressBar).findViewById(R.id.btn2));
		Dialog code = ShadowDialog.getLatestDialog();
		((EditText) code.findViewById(R.id.num)).setText("1382255889912");
		GameRun.tap(firstButton(code.getWindow().getDecorView()));
		GameRun.tap(root, "验证码错误，请重新输入");
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("正在等待验证短信(58"), 5000, "the wait again");

		// the text message comes: its code is checked, and the roles of the account come back
		Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
		// pdus and format are the extras an SMS_RECEIVED broadcast carries, so the app's receiver
		// can parse the message the way it parses one from the network.
		sms.putExtra("pdus", new Object[] { SMSReceiverTest.deliver("您的验证码是482913") });
		sms.putExtra("format", "3gpp");
		activity.sendBroadcast(sms);
		// list returns null while the latest dialog is hidden or holds no list with items, so the
		// wait ends only when the role list has rows.
		GameRun.waitUntil(root, () -> list(ShadowDialog.getLatestDialog()) != null, 10000, "roles");
		AdapterView<?> roles = list(ShadowDialog.getLatestDialog());
		assertEquals(2, roles.getCount());
		String text = GameRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(text, text.contains("[第2区]") && text.contains("[LV3]"));

		// the chosen role is the one the next login enters
		GameRun.tap(roles.getChildAt(1));
		GameRun.waitUntil(root, () -> GameContext.savedSlot != null
				&& GameContext.savedSlot.getSlot() == 20001, 10000, "chosen role");
		assertEquals("s1", GameContext.savedSlot.getName());
		StandInServer server = GameRun.server();
		// The log length before the login, so that only the new login request is matched.
		int sent = server.getLog().size();
		GameRun.waitForText(root, R.id.loginBt, activity.getString(R.string.enter_game), 60000);
		GameRun.tap(root.findViewById(R.id.loginBt));
		GameRun.waitUntil(root, () -> server.getLog().stream().skip(sent)
				.anyMatch(line -> line.contains("MSG_REQ_LOGIN user 20001")), 60000, "the login with the chosen role");
	}

	private static Button firstButton(View v) {
		// isShown skips buttons inside hidden layouts, so the visible button is returned rather
		// than an earlier hidden one.
		if (v instanceof Button && v.isShown())
			return (Button) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				Button b = firstButton(((ViewGroup) v).getChildAt(i));
				if (b != null)
					return b;
			}
		return null;
	}

	private static AdapterView<?> list(Dialog d) {
		// A missing or dismissed dialog yields null rather than a list it still holds.
		return d == null || !d.isShowing() ? null : find(d.getWindow().getDecorView());
	}

	private static AdapterView<?> find(View v) {
		// Requiring getCount() > 0 skips lists that are laid out but still empty before the roles
		// arrive.
		if (v instanceof AdapterView && v.isShown() && ((AdapterView<?>) v).getCount() > 0)
			return (AdapterView<?>) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				AdapterView<?> a = find(((ViewGroup) v).getChildAt(i));
				if (a != null)
					return a;
			}
		return null;
	}
}
