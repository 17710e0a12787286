/*
 * Completion callback for TroopTrainingAdapter training. It hides the holder's lock and arm icons
 * and points the row's click at an OpenTrainingClickListener, which reads this callback's hero
 * field. A null holder or null view skips that part.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.ItemTemplate;

final class TrainingDoneCallback implements Callback {
	final TroopTrainingAdapter owner;
	ItemTemplate hero;
	private View view;
	private TrainingViewHolder holder;

	public TrainingDoneCallback(TroopTrainingAdapter troopTrainingAdapter, View view, TrainingViewHolder viewHolder, ItemTemplate hero) {
		super();
		owner = troopTrainingAdapter;
		this.view = view;
		this.holder = viewHolder;
		this.hero = hero;
	}

	public void onComplete() {
		if (holder != null) {
			holder.lockIcon.setVisibility(View.GONE);
			holder.armIcon.setVisibility(View.GONE);
		}
		if (view != null) {
			view.setOnClickListener(new OpenTrainingClickListener(this));
		}

	}
}
