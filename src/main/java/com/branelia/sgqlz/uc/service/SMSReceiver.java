/*
 * Broadcast receiver for incoming SMS. It joins the message parts, takes the first standalone run
 * of four to eight digits and stores it as an int in GameContext.smsCode. A message without such a
 * run leaves smsCode unchanged.
 */
package com.branelia.sgqlz.uc.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.branelia.sgqlz.uc.core.GameContext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an incoming text message for a verification code (the first run of four to eight digits)
 * and leaves it in GameContext.smsCode, where the verification dialog picks it up.
 */
public final class SMSReceiver extends BroadcastReceiver {
	/**
	 * The lookarounds reject runs with a digit on either side. For example, "code 123456789" gives
	 * no match because it has nine digits, while "code 4821, valid 5 min" gives 4821.
	 */
	private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{4,8})(?!\\d)");

	@Override
	public void onReceive(Context context, Intent intent) {
		SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
		if (messages == null)
			return;
		StringBuilder body = new StringBuilder();
		// A long SMS arrives in several parts. Their bodies are joined in order, so a code split
		// across two parts is still found. Null parts and null bodies are skipped.
		for (int i = 0; i < messages.length; i++) {
			if (messages[i] != null && messages[i].getMessageBody() != null) {
				body.append(messages[i].getMessageBody());
			}
		}
		Matcher m = CODE.matcher(body);
		if (m.find()) {
			// Only the first match is used. Eight digits always fit in an int, but leading zeros
			// are lost, so "0421" is stored as 421.
			GameContext.smsCode = Integer.parseInt(m.group(1));
		}
	}
}
