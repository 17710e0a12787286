/*
 * Click handler that passes its captured template, building property and StatBlock3 to
 * TroopTrainingAdapter.startTraining. It also passes a TrainingDoneCallback built from the same
 * row view, holder and template, so that row can be updated when training finishes.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.StatBlock3;

final class ArmDetailClickListener implements View.OnClickListener {

	final TroopTrainingAdapter owner;
	private ItemTemplate hero;
	private BuildingProp arm;
	private View view;
	private StatBlock3 info;
	private TrainingViewHolder holder;

	public ArmDetailClickListener(TroopTrainingAdapter troopTrainingAdapter, ItemTemplate hero, BuildingProp arm, StatBlock3 info, View view, TrainingViewHolder holder) {
		super();
		owner = troopTrainingAdapter;
		this.hero = hero;
		this.arm = arm;
		this.info = info;
		this.holder = holder;
		this.view = view;
	}

	public void onClick(View v) {
		owner.startTraining(hero, arm, info, new TrainingDoneCallback(owner, this.view, this.holder, this.hero));
	}
}
