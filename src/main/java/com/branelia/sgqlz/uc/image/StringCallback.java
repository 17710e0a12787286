/*
 * Callback interface that delivers a single string result.
 */
package com.branelia.sgqlz.uc.image;

public interface StringCallback {
	void onResult(String r);
}
