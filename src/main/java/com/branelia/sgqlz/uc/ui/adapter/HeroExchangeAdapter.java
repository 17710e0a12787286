/*
 * Adapter for hero exchange offers. Each row is a RecruitExchangeEntry whose preview hero is built
 * on demand from the hero table and cached on the entry. The row shows the player's held amount of
 * the cost item against the required amount, and an optional VIP notice. The exchange button is
 * enabled only when both the VIP and the amount conditions are met. Rows whose preview hero is
 * null have all their parts hidden.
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
import com.branelia.sgqlz.uc.model.Equipment;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.RecruitExchange;
import com.branelia.sgqlz.uc.model.RecruitExchangeEntry;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

//将领  兑换
public final class HeroExchangeAdapter extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.hero_exchange_item;
	}

	@Override
	public void bindView(View view, Object data, int position) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExchangeViewHolder holder = null;
		if (convertView == null) {
			convertView = GameContext.getInstance().getViewAt(getLayoutId());
			holder = new ExchangeViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.count = (TextView) convertView.findViewById(R.id.count);
			holder.ratingImage = (ImageView) convertView
					.findViewById(R.id.rating);
			holder.limit = (TextView) convertView.findViewById(R.id.limit);
			holder.iconLayout = (ViewGroup) convertView
					.findViewById(R.id.iconLayout);
			holder.exchangeBtn = convertView.findViewById(R.id.exchangeBtn);
			convertView.setTag(holder);
		} else {
			holder = (ExchangeViewHolder) convertView.getTag();
		}

		RecruitExchangeEntry entry = (RecruitExchangeEntry) getItem(position);
		RecruitExchange item = entry.getExchange();
		// The hero unit is built only while the entry reports that it is not loaded, which keeps
		// table lookups out of repeated binds. A GameException stores null, which sends the row
		// down the hidden branch.
		if (!entry.isHeroLoaded()) {
			try {
				entry.setHero(CacheManager.heroTable.createHeroUnit(0L, 0, item
						.getHeroId()));
			} catch (GameException e) {
				entry.setHero(null);
			}
		}
		Equipment heroInfo = entry.getHero();
		// The cost item comes from the player's item set. A null result means none is held, and
		// the count then stays 0.
		ItemInstance itemInstance = SessionData.itemSet.getItem(item.getCostId());
		if (heroInfo != null) {
			ViewUtil.show(holder.iconLayout);
			ViewUtil.show(holder.name);
			ViewUtil.show(holder.count);
			ViewUtil.show(holder.ratingImage);
			ViewUtil.show(holder.exchangeBtn);
	
			EquipViewUtil.setHeroIcon(holder.iconLayout, heroInfo);
			holder.iconLayout.setOnClickListener(new ExchangeItemClickListener(heroInfo, item.getHeroName()));
			ViewUtil.setRichTextByName(holder.name,
					heroInfo.getQualityName() + " " + heroInfo.getName());
			int count = 0;
			boolean flag = false;
			if (itemInstance != null) {
				count = itemInstance.getAmount();
			}
			// For example, holding 3 of a cost of 5 shows 3/5 in color11 and leaves the flag
			// false. Holding 5 or more of a cost of 5 shows the text in color20 and sets the flag.
			if (count >= item.getCostAmount()) {
				ViewUtil.setRichTextByName(holder.count, 
						TextUtil.color(new StringBuilder(count + "").append("/").append(item.getCostAmount()).toString(), R.color.color20));
				flag = true;
			} else {
				ViewUtil.setRichTextByName(holder.count,
						TextUtil.color(new StringBuilder(count + "").append("/").append(item.getCostAmount()).toString(), R.color.color11));
			}
			// The VIP notice appears only for offers with a VIP level above 0. Otherwise it is set
			// invisible.
			if (item.getVipLevel() > 0) {
				ViewUtil.show(holder.limit);
				ViewUtil.setTextValue(holder.limit,"VIP" + item.getVipLevel() + "\u4ee5\u4e0a\u624d\u80fd\u5151\u6362");
			} else {
				ViewUtil.setInvisible(holder.limit);
			}
			// The button needs both conditions: the player stats kind must be at least the offer's
			// VIP level, and the flag must be set from the amount check.
			if (SessionData.getPlayerStats().getKind() >= item.getVipLevel() && flag) {
				ViewUtil.enable(holder.exchangeBtn);
				holder.exchangeBtn.setOnClickListener(new ExchangeClickListener(item));
			} else {
				ViewUtil.disable(holder.exchangeBtn);
			}
		}else{
			// With no preview hero, every row part is hidden, the limit text included, so a
			// recycled row shows nothing from its previous entry.
			ViewUtil.hide(holder.iconLayout);
			ViewUtil.hide(holder.name);
			ViewUtil.hide(holder.count);
			ViewUtil.hide(holder.limit);
			ViewUtil.hide(holder.ratingImage);
			ViewUtil.hide(holder.exchangeBtn);
			
		}
		return convertView;
	}
}
