/*
 * Builds a one-part SMS-DELIVER PDU around a Chinese text and passes it to SMSReceiver.onReceive
 * in an SMS_RECEIVED intent. GameContext.smsCode must then hold the six-digit code, not the
 * 11-digit number that comes before it.
 */
package com.branelia.sgqlz.uc.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.provider.Telephony;

import com.branelia.sgqlz.uc.core.GameContext;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The verification text message: the code in it is left for the verification dialog, while a
 * longer run of digits (a phone number) is not taken for it.
 */
@RunWith(RobolectricTestRunner.class)
public class SMSReceiverTest {

	@Test
	public void codeOfTheTextIsLeftForTheDialog() {
		// Reset first, so that a code left by another test cannot satisfy the check.
		GameContext.smsCode = 0;
		Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
		sms.putExtra("pdus", new Object[] { deliver("客服13800000000：您的验证码是482913，10分钟内有效") });
		// The 3gpp format marks the PDU as GSM-encoded.
		sms.putExtra("format", "3gpp");
		new SMSReceiver().onReceive(RuntimeEnvironment.getApplication(), sms);
		assertEquals(482913, GameContext.smsCode);
	}

	/** A GSM SMS-DELIVER PDU with the text in UCS-2. */
	public static byte[] deliver(String text) {
		byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(0x00); // no service centre
		pdu.write(0x04); // SMS-DELIVER
		pdu.write(0x04); // sender: 4 digits, unknown type
		pdu.write(0x81);
		pdu.write(0x21);
		pdu.write(0x43);
		pdu.write(0x00); // protocol
		pdu.write(0x08); // UCS-2
		pdu.write(new byte[] { 0x42, 0x10, 0x11, 0x21, 0x00, 0x00, 0x00 }, 0, 7);
		// The length is the UCS-2 byte count, 68 for this 34-character text. Only its low 8 bits
		// are written, so the text must stay under 128 characters.
		pdu.write(body.length);
		pdu.write(body, 0, body.length);
		return pdu.toByteArray();
	}
}
