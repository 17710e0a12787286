/*
 * start only creates a TroopHintGuideStep and calls postHide on it; the class keeps no state.
 */
package com.branelia.sgqlz.uc.ui.guide;

/**
 * Starts the recruit steps of the recruit page: the hint, the shield soldiers and the gold
 * recruit, which marks tutorial 7.
 */
public final class RecruitGuide {

	public void start() {
		new TroopHintGuideStep().postHide();
	}
}
