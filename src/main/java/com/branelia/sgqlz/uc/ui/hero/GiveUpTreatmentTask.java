/*
 * Background task for the hospital panel's give-up-treatment action: the background step makes one
 * server call, and on success it shows a toast and empties the panel adapter's items.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

public final class GiveUpTreatmentTask extends AsyncInvoker {
	
	final HospitalPanel owner;
	
	public GiveUpTreatmentTask(final HospitalPanel owner) {
		this.owner = owner;
	}

	@Override
	protected final String getLoadingText() {
		return "放弃医疗中...";
	}

	@Override
	protected final String getFailText() {
		return "放弃医疗失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		ServerApi.getInstance().sendHeartbeat();
	}

	@Override
	protected final void onSuccess() {
		game.showToast("成功放弃治疗！");
		owner.adapter.getItems().clear();
		// The list is redrawn only after this notify, so the cleared rows disappear.
		owner.adapter.notifyDataSetChanged();
    }
}
