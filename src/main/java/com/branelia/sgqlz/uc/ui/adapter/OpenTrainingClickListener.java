/*
 * Set on the row by TrainingDoneCallback once training finishes; each tap opens StrengthenPage for
 * the hero field that callback holds.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.ui.hero.StrengthenPage;

final class OpenTrainingClickListener implements View.OnClickListener {
	final TrainingDoneCallback owner;

	OpenTrainingClickListener(TrainingDoneCallback trainingDoneCallback) {
		owner = trainingDoneCallback;
	}

	public void onClick(View v) {
		new StrengthenPage().setSoldier(owner.hero);
	}
}
