package com.branelia.sgqlz.uc.ui.guide;

import com.branelia.sgqlz.uc.ui.hero.GuidePanel2703;

/**
 * Opens the page that explains troop enhancing and shows its tip; the tip marks tutorial 20.
 */
public final class EnhanceGuide {

	public void start() {
		new GuidePanel2703().open();
		new GuideStep2703().postHide();
	}
}
