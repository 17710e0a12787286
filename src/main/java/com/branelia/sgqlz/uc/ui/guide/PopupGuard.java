/*
 * Holds one static flag. GuideTipDialog.show sets it through the package-private setShowing, and
 * any caller may read it with isShowing or clear it with reset.
 */
package com.branelia.sgqlz.uc.ui.guide;

/**
 * Remembers that a guide dialog has been shown, so that a screen opens at most one of them at a
 * time. The screen that checks it clears it when it is done.
 */
public final class PopupGuard {

	private static boolean showing = false;

	public static boolean isShowing() {
		return showing;
	}

	static void setShowing() {
		showing = true;
	}

	public static void reset() {
		showing = false;
	}
}
