/*
 * Binds ItemTemplate troops into arm_training_item rows, using a TrainingViewHolder built once in
 * getView. For each troop, the first manorDraftTable entry names a BuildingProp. If the city
 * already has a building for it, a TrainingDoneCallback fills the row at once; otherwise the lock
 * and arm icons are shown and a row click goes through ArmDetailClickListener. startTraining
 * checks the player's money against the building price and either shows NotEnoughDialog or starts
 * an ArmTrainingTask that receives the caller's callback.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.Building;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.StatBlock3;
import com.branelia.sgqlz.uc.ui.dialog.NotEnoughDialog;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

/**
 * Troop types and their training. A troop whose training building stands opens its strengthen
 * page; any other troop shows the lock and starts the training when its row is clicked.
 */
public final class TroopTrainingAdapter extends BaseListAdapter {

	/**
	 * A troop counts as unlocked when its id is among the city's arm ids in SessionData.
	 */
	public static boolean isUnlocked(int troopId) {
		return SessionData.cityInfo.getArmIds().contains(troopId);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.arm_training_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		// Needs the holder that getView stores as the tag.
		TrainingViewHolder holder = (TrainingViewHolder) view.getTag();
		ItemTemplate troop = (ItemTemplate) item;
		ViewUtil.setTextValue(holder.nameText, troop.getName());
		ViewUtil.setTextValue(holder.descText, troop.getGroup());
		ViewUtil.setTextValue(holder.countText, "" + SessionData.fiefList.getUnitCountByType(troop.getId()));
		ViewUtil.setBackgroundValue(holder.armIcon, troop.getTag());
		new SizedBackgroundLoader(troop.getIcon(), holder.portrait,
				80 * GameContext.scale, 80 * GameContext.scale);
		// The portrait always opens the troop's detail, whatever the training state.
		holder.portrait.setOnClickListener(new OpenHeroDetailListener(this, troop));

		List<StatBlock3> trainingList = CacheManager.manorDraftTable.getList(troop.getId());
		// Without a draft entry there is nothing to train, so the row click is removed.
		if (ListUtil.isEmpty(trainingList)) {
			view.setOnClickListener(null);
			return;
		}
		StatBlock3 info = trainingList.get(0);
		BuildingProp arm;
		try {
			// On a failed lookup the stack trace is printed and binding stops after the fields set
			// above.
			arm = (BuildingProp) CacheManager.buildingPropTable.get(info.getValueA());
		} catch (GameException e) {
			e.printStackTrace();
			return;
		}
		// findByRef looks in the current city for a building of this BuildingProp; null means none
		// stands.
		Building building = SessionData.cityInfo.findByRef(arm);
		if (building != null) {
			// The callback's onComplete is called at once to draw the trained look of the row.
			new TrainingDoneCallback(this, view, holder, troop).onComplete();
		} else {
			ViewUtil.show(holder.lockIcon);
			ViewUtil.show(holder.armIcon);
			view.setOnClickListener(new ArmDetailClickListener(this, troop, arm, info, view, holder));
		}
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = GameContext.getInstance().getViewAt(R.layout.arm_training_item);
			TrainingViewHolder holder = new TrainingViewHolder((byte) 0);
			holder.nameText = (TextView) view.findViewById(R.id.name);
			holder.descText = (TextView) view.findViewById(R.id.desc);
			holder.countText = (TextView) view.findViewById(R.id.count);
			holder.portrait = (ImageView) view.findViewById(R.id.icon);
			holder.lockIcon = (ImageView) view.findViewById(R.id.blackIcon);
			holder.stateIcon = (ImageView) view.findViewById(R.id.stateIcon);
			holder.armIcon = (ImageView) view.findViewById(R.id.armicon);
			// The buy button is hidden once per inflated row; this list uses row clicks instead.
			ViewUtil.hideChild(view, R.id.buyBtn);
			view.setTag(holder);
		}
		bindView(view, getItem(position), position);
		return view;
	}

	/**
	 * Trains the troop in the building when the player has the gold it costs.
	 */
	final void startTraining(ItemTemplate troop, BuildingProp arm, StatBlock3 info, Callback callback) {
		// Money below the price, for example 90 against 100, shows NotEnoughDialog with the price;
		// money equal to the price is enough.
		if (SessionData.user.getMoney() < arm.getPrice()) {
			new NotEnoughDialog(arm.getPrice()).show();
		} else {
			new ArmTrainingTask(this, troop.getId(), arm, troop, callback).start2();
		}
	}
}
