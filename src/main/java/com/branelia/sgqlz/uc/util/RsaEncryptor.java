/*
 * Encrypts data of any length with RSA PKCS#1 v1.5 padding by splitting it into 117-byte pieces,
 * encrypting each piece separately and joining the ciphertext blocks in order.
 */
package com.branelia.sgqlz.uc.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class RsaEncryptor {

	public static byte[] encrypt(Key key, byte[] data) throws IOException,
			InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// encrypt in chunks that fit one PKCS#1 block
		final int len = 117;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// For 300 bytes, the chunks are 117, 117 and 66, so the result holds three blocks; empty
		// input returns an empty array.
		for (int i = 0; i < data.length; i += len) {
			byte[] tmp = cipher.doFinal(data, i, Math.min(len, data.length - i));
			out.write(tmp);
		}
		return out.toByteArray();
	}

}
