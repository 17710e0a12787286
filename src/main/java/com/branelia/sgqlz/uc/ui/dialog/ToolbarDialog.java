/*
 * Holds no state: setEnabled forwards to the game's bottom bar, so every instance controls the
 * same bar.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.core.GameContext;

/**
 * The bar of buttons along the bottom of the main screen; it takes no taps while a battle is
 * being loaded.
 */
public final class ToolbarDialog {

	public final void setEnabled(boolean enabled) {
		GameContext.getGame().setBottomBarEnabled(enabled);
	}
}
