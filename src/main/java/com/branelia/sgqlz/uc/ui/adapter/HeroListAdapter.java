/*
 * Lists the player's heroes for viewing, one row per Army2 with icon, quality, name, level, state,
 * command progress, soldiers, power and location. getView inflates once per recycled view, caches
 * a HeroListHolder in the tag and rebinds every field on each call; bindView is left empty. A tap
 * on the row opens hero details with no select callback.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.AddressLoader;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.BuffRef2;
import com.branelia.ui.ProgressBar;
import com.branelia.sgqlz.uc.ui.listener.HeroDetailClickListener;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.MapTileUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

public final class HeroListAdapter extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.hero_list_item;
	}

	@Override
	public void bindView(View view, Object curItem, int index) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HeroListHolder holder = null;
		if (convertView == null) {
			convertView = GameContext.getContext().getViewAt(
					getLayoutId());

			holder = new HeroListHolder();
			holder.iconLayout = (ViewGroup) convertView
					.findViewById(R.id.iconLayout);
			holder.qualityName = (TextView) convertView
					.findViewById(R.id.qualityName);
			holder.heroName = (TextView) convertView
					.findViewById(R.id.heroName);
			holder.levelText = (TextView) convertView
					.findViewById(R.id.heroLevel);
			holder.armPropsText = (TextView) convertView
					.findViewById(R.id.armProps);
			holder.abilityText = (TextView) convertView
					.findViewById(R.id.heroAbility);
			holder.stateText = (TextView) convertView.findViewById(R.id.state);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.address);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.progressBar);
			holder.progressDesc = (TextView) convertView
					.findViewById(R.id.progressDesc);
			convertView.setTag(holder);

		} else {
			holder = (HeroListHolder) convertView.getTag();
		}
		Army2 item = (Army2) getItem(position);
		EquipViewUtil.setHeroIcon(holder.iconLayout, item);

		ViewUtil.setRichTextByName(holder.qualityName, item.getQualityName());
		ViewUtil.setRichTextByName(holder.heroName, TextUtil.coloredName(item.getName(),
				item.getQuality()));
		ViewUtil.setTextValue(holder.levelText, "Lv" + item.getLevel());
		ViewUtil.setRichTextByName(holder.stateText, item.getStateText());
		// The bar's maximum here is the train limit from the common config table, not
		// Army2.getMaxTier as in HeroChooseAdapter, and it is set on every bind; e.g. command 40
		// with a limit of 100 shows "40/100".
		holder.progressBar.set(item.getCommand(), CacheManager.heroCommonConfigTable.getTrainLimit());
		ViewUtil.setTextValue(holder.progressDesc,
				item.getCommand() + "/" + CacheManager.heroCommonConfigTable.getTrainLimit());
		
		// Same join as in HeroChooseAdapter: names are separated by "、", with none after the last.
		StringBuilder soldiers = new StringBuilder("统率：");
		List<BuffRef2> list = item.getSoldiers();
		for (int i = 0; i < list.size(); i++) {
			BuffRef2 soldier = list.get(i);
			soldiers.append(soldier.getProp().getName());
			if (i != list.size() - 1) {
				soldiers.append("、");
			}
		}
		ViewUtil.setRichText(holder.armPropsText, soldiers.toString(), true);
		// Power is computed here rather than read with getPower.
		ViewUtil.setTextValue(holder.abilityText,
				"总战力：" + item.computePower());

		// For a hero away from the main city tile, AddressLoader loads the address from the centre
		// of that hero's tile; a hero on the main city tile gets the fixed main city label with no
		// load.
		if (item.getTileId() != SessionData.cityInfo.getTileId()) {
			new AddressLoader(holder.addressText, Long.valueOf(MapTileUtil
					.tileCenter(item.getTileId())), (byte) 2);
		} else {
			ViewUtil.setTextValue(holder.addressText, "主城");
		}
		// Built with the item only, unlike the chooser, which also passes a select callback.
		convertView.setOnClickListener(new HeroDetailClickListener(item));
		return convertView;
	}

}
