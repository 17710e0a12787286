package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ResourceEntry;
import com.branelia.sgqlz.uc.task.ReviveSoulTask;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

final class HealTask extends ReviveSoulTask {
	
	final HospitalPanel owner;
	
	public HealTask(final HospitalPanel owner, int nobilityLevel,
			List list) {
		super(1, nobilityLevel, list, 0, 0);
		this.owner = owner;
		// A countdown starts only if rest time remains. The timer is kept on the heal button's tag
		// so it stays reachable.
		if (owner.countdownMillis > 0) {
			HealCountDownTimer timer = new HealCountDownTimer(owner, owner.countdownView,
					owner.countdownMillis);
			timer.start();
			owner.healButton.setTag(timer);
		}
	}

	@Override
	protected final void onSuccess() {
		super.onSuccess();
		// Runs after the parent's success handling and refills the rows with the wounded the reply
		// leaves, and the root view's attribute fields from the session user.
		owner.resetPanel();
		ViewUtil.fillAttributes(owner.rootView, ResourceEntry.createDefaults(),
				SessionData.user);
	}
}
