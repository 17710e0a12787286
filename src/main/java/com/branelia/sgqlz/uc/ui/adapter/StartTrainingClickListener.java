/*
 * Purchase button handler that ArmTrainingAdapter sets on buyable, unowned rows. A tap acts only
 * when the city has no building for the prop or the city's arm ids do not yet contain the template
 * id. If the user's money is below the prop price, a NotEnoughDialog shows that price. Otherwise
 * BuyArmDialog opens with a TrainingCompleteCallback that updates this row.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.Building;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.StatBlock3;
import com.branelia.sgqlz.uc.ui.dialog.BuyArmDialog;
import com.branelia.sgqlz.uc.ui.dialog.NotEnoughDialog;

/**
 * 开始训练
 * 
 * 
 */
final class StartTrainingClickListener implements
		View.OnClickListener {
	final ArmTrainingAdapter owner;
	private ItemTemplate hero;
	private BuildingProp armInfo;
	private View view;
	private StatBlock3 fr;
	private ItemViewHolder holder;

	public StartTrainingClickListener(ArmTrainingAdapter armTrainingAdapter,
			ItemTemplate hero, BuildingProp armInfo, StatBlock3 fr, View view, ItemViewHolder holder) {
		super();
		this.owner = armTrainingAdapter;
		this.hero = hero;
		this.armInfo = armInfo;
		this.fr = fr;
		this.holder = holder;
		this.view = view;
	}

	public void onClick(View v) {
		Building b = SessionData.cityInfo.findByRef(armInfo);
		if (b == null
				|| !SessionData.cityInfo.getArmIds().contains(
						hero.getId())) {
			// Money equal to the price is enough: for example, price 100 with money 100 opens
			// BuyArmDialog.
			if (SessionData.user.getMoney() < this.armInfo
					.getPrice()) {
				new NotEnoughDialog(this.armInfo.getPrice())
						.show();
			} else
				new BuyArmDialog(this.armInfo,
						this.hero,
						new TrainingCompleteCallback(
								this.owner, this.view, this.holder,
								this.hero)).show();

		}
	}
}
