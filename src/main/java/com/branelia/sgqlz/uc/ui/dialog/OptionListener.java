/*
 * Single-method callback that OptionDialog's back button path is given.
 */
package com.branelia.sgqlz.uc.ui.dialog;

/**
 * Told when the player leaves the option dialog by its back button.
 */
public interface OptionListener {
	public abstract void onBack();
}
