/*
 * Runnable that shows one guide step chosen by its index, then asks the panel to play the next
 * step.
 */
package com.branelia.ui;

final class StepRunner implements Runnable {
	StepRunner(TipsPanel panel, int index) {
		this.owner = panel;
		this.index = index;
	}

	private final int index;
	final TipsPanel owner;

	@Override
	public final void run() {
		// Indexes 0 to 4 pick the five guide steps; any other index shows nothing but still
		// advances, so index 5 calls playStep(6).
		switch (index) {
		case 0:
			owner.guide.showFirstStep();
			break;
		case 1:
			owner.guide.showSecondStep();
			break;
		case 2:
			owner.guide.showThirdStep();
			break;
		case 3:
			owner.guide.showFourthStep();
			break;
		case 4:
			owner.guide.showFifthStep();
			break;
		}
		owner.playStep(index + 1);
	}
}
