/*
 * Static helpers with no state of their own. isActive just reports GuideManager's guide window
 * state, and start switches the UI host to the map before posting the AlliedGuideStep.
 */
package com.branelia.sgqlz.uc.ui.guide;

import com.branelia.sgqlz.uc.core.GameContext;

/**
 * The state of the tutorial on the main screen: it runs while the guide window shows, and start
 * leads the player to the world map for the allied and wild field steps.
 */
public final class TutorialState {

	public static boolean isActive() {
		return GuideManager.isGuideWindowShown();
	}

	/**
	 * The map is shown first, because the allied step runs only while the map screen is current.
	 */
	public static void start() {
		GameContext.getUiHost().showMap();
		new AlliedGuideStep().postHide();
	}
}
