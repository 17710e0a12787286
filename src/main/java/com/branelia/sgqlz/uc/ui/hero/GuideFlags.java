package com.branelia.sgqlz.uc.ui.hero;

/**
 * Guide tips the main screen shows at most once while the game runs.
 */
final class GuideFlags {

	/** The recruit tip is still to be shown; the main screen clears it once it shows the tip. */
	static boolean showRecruitGuide = true;
}
