/*
 * Handles a tap on a fief search row: it first notifies the adapter's callback, when one is set,
 * then centers the map view on the fief's object id.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.WorldObject;

final class FiefClickListener implements View.OnClickListener {

	private WorldObject fief;
	final FiefSearchAdapter adapter;

	public FiefClickListener(FiefSearchAdapter adapter, WorldObject fief) {
		this.adapter = adapter;
		this.fief = fief;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onComplete();
		}
		GameContext.getContext().getMapView()
				.centerOn(fief.getObjectId(), true, true);
	}

}
