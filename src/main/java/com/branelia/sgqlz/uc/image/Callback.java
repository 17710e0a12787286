/*
 * Single-method callback used to signal that a step has finished.
 */
package com.branelia.sgqlz.uc.image;

public interface Callback {
	void onComplete();
}
