package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.widget.BasePage;

/**
 * Base of the windows laid over the main screen. The host reports the top one as its current
 * window; hide() takes it off the screen and close() also releases it.
 */
public abstract class BaseWindow extends BasePage {

	public void hide() {
		onHide();
	}
}
