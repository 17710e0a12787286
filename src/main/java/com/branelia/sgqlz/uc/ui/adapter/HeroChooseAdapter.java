/*
 * Lists heroes for picking one into the shared selectedHero slot. getView binds every row itself,
 * marks the row whose hero id matches selectedHero and wires two tap paths. The row goes to
 * HeroChooseClickListener, which toggles the selection. The icon goes to HeroDetailClickListener,
 * with a HeroSelectCallback only for heroes not selected. Both paths change selectedHero in place,
 * then call selectListener, go back and send a text to changeListener. getView reads
 * selectedHero's id, so the adapter needs a non-null hero.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.image.StringCallback;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.BuffRef2;
import com.branelia.ui.ProgressBar;
import com.branelia.sgqlz.uc.ui.hero.HeroSelectWindow;
import com.branelia.sgqlz.uc.ui.listener.HeroDetailClickListener;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

public final class HeroChooseAdapter extends BaseListAdapter {

	/**
	 * Shared with the listeners, which copy another hero into it or reset it rather than replace
	 * the reference.
	 */
	Army2 selectedHero;
	Callback selectListener;
	StringCallback changeListener;

	public HeroChooseAdapter(Army2 hero, Callback callback,
			StringCallback listener) {
		this.selectedHero = hero;
		this.selectListener = callback;
		this.changeListener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.hero_choose_list_item;
	}

	@Override
	public void bindView(View view, Object curItem, int index) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HeroChooseHolder holder = null;
		if (convertView == null) {
			convertView = GameContext.getContext().getViewAt(
					getLayoutId());
			holder = new HeroChooseHolder();
			holder.iconLayout = (ViewGroup) convertView
					.findViewById(R.id.iconLayout);
			holder.qualityName = (TextView) convertView
					.findViewById(R.id.qualityName);
			holder.heroName = (TextView) convertView
					.findViewById(R.id.heroName);
			holder.levelText = (TextView) convertView
					.findViewById(R.id.heroLevel);
			holder.stateText = (TextView) convertView.findViewById(R.id.state);
			holder.abilityText = (TextView) convertView
					.findViewById(R.id.ability);
			holder.staminaTitle = (TextView) convertView
					.findViewById(R.id.staminaTitle);
			holder.armPropsText = (TextView) convertView
					.findViewById(R.id.armProps);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.progressBar);
			holder.progressDesc = (TextView) convertView
					.findViewById(R.id.progressDesc);
			convertView.setTag(holder);
		} else {
			holder = (HeroChooseHolder) convertView.getTag();
		}
		Army2 item = (Army2) getItem(position);
		EquipViewUtil.setHeroIcon(holder.iconLayout, item);

		// The selected hero gets a null callback; any other hero gets one that selects it.
		holder.iconLayout.setOnClickListener(new HeroDetailClickListener(item,
				selectedHero.getHeroId() == item.getHeroId() ? null
						: new HeroSelectCallback(this, item)));

		// The check reads the quality object's name, while the text shown comes from
		// getQualityName.
		if (item.getHeroQuality() != null && !TextUtil.isEmpty(item.getHeroQuality().getName())) {
			ViewUtil.show(holder.qualityName);
			ViewUtil.setRichTextByName(holder.qualityName, item.getQualityName());
		} else {
			ViewUtil.hide(holder.qualityName);
		}

		// Both branches set the state label, background and text colours, so a recycled row never
		// keeps the look of the row it showed before.
		if (item.getHeroId() == selectedHero.getHeroId()) {
			ViewUtil.show(holder.stateText);
			ViewUtil.setBackgroundValue(convertView,
					Integer.valueOf(R.drawable.transcript_list_bg));

			ColorStateList csl = GameContext.getContext().getResources()
					.getColorStateList(R.color.color13);

			if (csl != null) {
				holder.abilityText.setTextColor(csl);
				holder.armPropsText.setTextColor(csl);
				holder.staminaTitle.setTextColor(csl);
			}
		} else {
			ViewUtil.hide(holder.stateText);
			ViewUtil.setBackgroundValue(convertView,
					Integer.valueOf(R.drawable.common_item_bg));
			ColorStateList csl = GameContext.getContext().getResources()
					.getColorStateList(R.color.color9);

			if (csl != null) {
				holder.abilityText.setTextColor(csl);
				holder.armPropsText.setTextColor(csl);
				holder.staminaTitle.setTextColor(csl);
			}
		}
		ViewUtil.setRichTextByName(holder.heroName, TextUtil.coloredName(item.getName(),
				item.getQuality()));
		ViewUtil.setTextValue(holder.levelText, "LV" + item.getLevel());
		// The bar and its "command/max" text are updated only when the levelup table has an entry
		// for this hero's prop id, rank (cut to int) and level; otherwise they keep what they
		// held.
		if (CacheManager.heroLevelupTable.getLevelup(item.getHeroProp().getId(), (int) item.getRank(),
				item.getLevel()) != null) {
			holder.progressBar.set(item.getCommand(), Army2.getMaxTier());
			ViewUtil.setRichTextByName(holder.progressDesc, item.getCommand()
					+ "/" + Army2.getMaxTier());
		}
		ViewUtil.setTextValue(holder.abilityText, "总战力："
				+ item.getPower());
		// Soldier names are joined with "、", with none after the last, e.g. two soldiers A and B
		// give "统率：A、B"; an empty list leaves just the prefix.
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
		// Row taps use HeroChooseClickListener, which can also deselect the current hero.
		convertView.setOnClickListener(new HeroChooseClickListener(this, item));

		// A pending HeroSelectWindow callback fires once, when position 0 is bound, and both
		// static fields are cleared so later binds don't fire it again.
		if (HeroSelectWindow.callback != null && HeroSelectWindow.enabled
				&& position == 0) {
			HeroSelectWindow.callback.onComplete();
			HeroSelectWindow.callback = null;
			HeroSelectWindow.enabled = false;
		}

		return convertView;
	}
}
