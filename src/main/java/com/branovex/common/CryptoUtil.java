/*
 * Encrypts text with DES and returns Base64, and URL-encodes strings for query parameters.
 */
package com.branovex.common;

import android.util.Base64;

import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 验证码加密工具类.
 */
public final class CryptoUtil
{
	/**
	 * DES加密（ECB，PKCS5补位），结果为Base64.
	 * 
	 * @param src
	 *            明文
	 * @param desKey
	 *            密钥，取前8个字节
	 */
	public static String encrypt(String src, String desKey) throws Exception
	{
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		// DESKeySpec uses the first 8 bytes of the key's UTF-8 form and throws InvalidKeyException
		// when fewer exist; encrypt passes that to its caller.
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
				.generateSecret(new DESKeySpec(desKey.getBytes("UTF-8"))));
		return Base64.encodeToString(cipher.doFinal(src.getBytes("UTF-8")),
				Base64.NO_WRAP);
	}

	/**
	 * 编码为可放入url的字符串.
	 */
	public static String encode(String src)
	{
		try
		{
			return URLEncoder.encode(src, "UTF-8");
		}
		catch (Exception e)
		{
			// If encoding fails, the input is returned unchanged.
			return src;
		}
	}
}
