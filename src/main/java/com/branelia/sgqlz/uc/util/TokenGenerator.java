/*
 * Gives a cache-busting token, the current time in milliseconds as decimal text, so calls a
 * millisecond apart differ.
 */
package com.branelia.sgqlz.uc.util;

/**
 * Tokens appended to page urls so that every request bypasses caches.
 */
public final class TokenGenerator {

	/**
	 * The current time in milliseconds, so each call gives a fresh value.
	 */
	public static String generateToken() {
		return String.valueOf(System.currentTimeMillis());
	}
}
