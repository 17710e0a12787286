/*
 * Shows a general's campaign stages as expandable rows. Each row displays the stage icon and name,
 * a boss marker, the remaining daily attempts and a fight button, and the selected row also
 * expands a detail panel with spoils and cost. Selection lives on the CampaignItem objects in
 * content. The listeners and selectNextCampaign change it there and then call notifyDataSetChanged
 * to redraw. The static selectNext and pendingSelect flags are shared by every instance;
 * selectNextCampaign consumes them and also scrolls the host window to the chosen row.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.CampaignInfo;
import com.branelia.sgqlz.uc.model.CampaignItem;
import com.branelia.sgqlz.uc.model.General;
import com.branelia.sgqlz.uc.model.ShowItem;
import com.branelia.sgqlz.uc.model.Unit2;
import com.branelia.sgqlz.uc.ui.window.CampaignWindow;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.CampaignItemView;

import java.util.ArrayList;
import java.util.List;

public final class CampaignAdapter extends BaseListAdapter {
	/**
	 * When true, selectNextCampaign moves the selection one row down instead of keeping it; it is
	 * reset once a selection is restored.
	 */
	public static boolean selectNext = false;
	/**
	 * Gate for selectNextCampaign: while false that method does nothing.
	 */
	public static boolean pendingSelect = false;
	/**
	 * One fight listener serves every row and finds its item through the fight button's tag, which
	 * getView sets.
	 */
	private View.OnClickListener fightClickListener = new CampaignFightClickListener(
			this);
	/**
	 * The general whose capacity CampaignFightClickListener reads when checking attempt limits.
	 */
	General data;
	/**
	 * The window that owns the list; it is used to scroll to a row and to refresh after a
	 * selection change.
	 */
	CampaignWindow host;

	public CampaignAdapter(General general, CampaignWindow heroCampaignPage) {
		data = general;
		host = heroCampaignPage;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.campaign_item;
	}

	@Override
	public final void bindView(View itemView, Object data, int position) {
	}

	/**
	 * Deselects every item, so any expanded detail panel collapses on the next redraw.
	 */
	public final void clearSelection() {
		for (CampaignItem item : (List<CampaignItem>) content) {
			item.setSelected(false);
		}
		notifyDataSetChanged();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CampaignHolder holder;
		if (convertView == null) {
			convertView = GameContext.getController().getViewAt(R.layout.campaign_item);

			holder = new CampaignHolder(this, ( byte)0);
			holder.itemLayout = (ViewGroup) convertView
					.findViewById(R.id.itemLayout);
			holder.detailLayout = (ViewGroup) convertView
					.findViewById(R.id.detailLayout);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			holder.bossImageView = (ImageView) convertView
					.findViewById(R.id.bossImage);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.campaignName);
			holder.leftTimesView = (TextView) convertView
					.findViewById(R.id.leftTimes);
			holder.fightButton = (ImageButton) convertView
					.findViewById(R.id.fightBtn);

			convertView.setTag(holder);
		} else {
			holder = (CampaignHolder) convertView.getTag();
		}

		CampaignItem item = (CampaignItem) getItem(position);
		CampaignInfo campaignInfo = item.getInfo();
		// Storing the item on the holder lets selectNextCampaign match on-screen rows to campaign
		// ids.
		holder.item = item;

		Unit2 levelInfo = campaignInfo.getLevelInfo();
		if (levelInfo != null) {
			new SizedBackgroundLoader(levelInfo.getIcon(), holder.iconView,
					GameContext.scale * 80f, GameContext.scale * 80f);
			ViewUtil.setTextValue(holder.nameView, levelInfo.getDesc());
		}

		if (item.isSelected()) {
			ViewUtil.show(holder.detailLayout);
			fillDetailLayout(holder.detailLayout, campaignInfo);
		} else {
			ViewUtil.hide(holder.detailLayout);
		}

		// This must run before the attempts check below, because it may show the fight button and
		// that check has to be able to hide it afterwards.
		measureButton(holder.itemLayout, holder.fightButton, campaignInfo
				.getBonusCounts(), item);

		holder.fightButton.setTag(item);
		holder.fightButton.setOnClickListener(fightClickListener);
		if (campaignInfo.getMapInfo().isBossFlag()) {
			ViewUtil.show(holder.bossImageView);
		} else {
			ViewUtil.hide(holder.bossImageView);
		}
		// times[0] is compared as attempts used and times[1] as the limit. With 2 of 5 used, the
		// row shows the remaining-attempts prompt followed by 3. A limit of 0 blanks the text and
		// leaves the button as measureButton set it. Reaching the limit blanks the text and makes
		// the button invisible.
		int[] times = campaignInfo.computeBonusCounts();
		if (times[1] == 0) {
			ViewUtil.setTextValue(holder.leftTimesView, "");
		} else if (times[0] < times[1]) {
			ViewUtil.setTextValue(holder.leftTimesView, "今日还可挑战"
					+ (times[1] - times[0]) + "");
		} else {
			ViewUtil.setTextValue(holder.leftTimesView, "");
			ViewUtil.setInvisible(holder.fightButton);
		}

		// The listener sits on the inner item layout, so the view it scrolls to is that layout's
		// parent row.
		holder.itemLayout.setOnClickListener(new CampaignItemClickListener(
				this, campaignInfo));
		// A deferred action from CampaignWindow runs once, when the first row is bound, and is
		// cleared so later binds do not repeat it.
		if (position == 0 && CampaignWindow.pendingAction != null) {
			CampaignWindow.pendingAction.onComplete();
			CampaignWindow.pendingAction = null;
		}
		return convertView;
	}

	/**
	 * Sets the row's gray state and fight button visibility. An unselected row with values[0] at
	 * or below 0 and at least one restriction is grayed and its button hidden. Otherwise the
	 * button is shown: no restrictions clears every filter, and any restriction grays the row and
	 * the button. Filters are cleared explicitly because a recycled row may still be gray from an
	 * earlier item.
	 */
	private void measureButton(ViewGroup itemLayout, ImageButton fightButton,
			int[] values, CampaignItem item) {
		if (!item.isSelected() && values[0] <= 0
				&& !ListUtil.isEmpty(item.getInfo().getRestrictions())) {
			ImageUtil.applyGrayFilter(itemLayout);
			ImageUtil.applyGrayFilter(itemLayout.findViewById(R.id.iconBg));
			ImageUtil.applyGrayFilter(itemLayout.findViewById(R.id.hasTroopBg));
			ImageUtil.applyGrayFilter(itemLayout.findViewById(R.id.icon));
			ImageUtil.applyGrayFilter(itemLayout.findViewById(R.id.bossImage));
			ViewUtil.hide(fightButton);
			return;
		}
		ViewUtil.show(fightButton);
		if (ListUtil.isEmpty(item.getInfo().getRestrictions())) {
			ImageUtil.clearFilter(fightButton);
			ImageUtil.clearFilter(itemLayout);
			ImageUtil.clearFilter(itemLayout.findViewById(R.id.iconBg));
			ImageUtil.clearFilter(itemLayout.findViewById(R.id.hasTroopBg));
			ImageUtil.clearFilter(itemLayout.findViewById(R.id.icon));
			ImageUtil.clearFilter(itemLayout.findViewById(R.id.bossImage));
		} else {
			ImageUtil.applyGrayFilter(itemLayout);
			ImageUtil.applyGrayFilter(itemLayout.findViewById(R.id.iconBg));
			ImageUtil.applyGrayFilter(itemLayout.findViewById(R.id.hasTroopBg));
			ImageUtil.applyGrayFilter(itemLayout.findViewById(R.id.icon));
			ImageUtil.applyGrayFilter(itemLayout.findViewById(R.id.bossImage));

			ImageUtil.applyGrayFilter(fightButton);
		}

	}

	/**
	 * Fills the expanded panel with the campaign name, spoils of reward type 1 in the pass layout
	 * and type 3 in the extra layout, and the cost. The cost shows only when map info exists and
	 * its extra value is above 0.
	 */
	private void fillDetailLayout(ViewGroup dLayout, CampaignInfo ci) {
		ViewUtil.setTextById(dLayout, R.id.desc, ci.getName());
		fillSpoils((ViewGroup) dLayout.findViewById(R.id.passSpoilLayout), ci,
				1);
		fillSpoils((ViewGroup) dLayout.findViewById(R.id.extraSpoilLayout), ci,
				3);

		if (ci.getMapInfo() != null) {
			ViewUtil.showChild(dLayout, R.id.costLayout);
			int cost = ci.getMapInfo().getExtra();
			if (cost > 0) {
				ViewUtil.showChild(dLayout, R.id.costLayout);
				ViewUtil.setTextOfChild(dLayout, R.id.cost, cost + "");
			} else {
				ViewUtil.setInvisibleChild(dLayout, R.id.costLayout);
			}
		} else {
			ViewUtil.setInvisibleChild(dLayout, R.id.costLayout);
		}
	}

	private static void fillSpoils(ViewGroup spoilLayout, CampaignInfo ci,
			int winType) {
		ArrayList<ShowItem> spoils = ci.collectRewards(winType).filterPositive(true);
		ViewGroup line1 = (ViewGroup) spoilLayout.findViewById(R.id.line1);
		// Both lines are cleared before the empty check, so a recycled panel never keeps spoils
		// from an earlier campaign.
		ViewUtil.clearChildren(line1);
		ViewGroup line2 = (ViewGroup) spoilLayout.findViewById(R.id.line2);
		ViewUtil.clearChildren(line2);
		if (ListUtil.isEmpty(spoils)) {
			return;
		}
		for (int i = 0; i < spoils.size(); i++) {
			ShowItem spoil = spoils.get(i);
			// Spoils alternate between the two lines: with 5 spoils, indexes 0, 2 and 4 go to
			// line1 and indexes 1 and 3 go to line2.
			if (i % 2 == 0) {
				line1.addView(new CampaignItemView(spoil).getItemView());
			} else {
				line2.addView(new CampaignItemView(spoil).getItemView());
			}
		}
	}

	/**
	 * Restores or advances the selection after a pending request. The loop clears every item and
	 * remembers the last selected index; if none was selected, nothing else happens and both flags
	 * stay set. Otherwise the next row is chosen when selectNext is true and one exists: index 3
	 * of 5 becomes 4, and index 4 of 5 stays 4. The flags are then reset and the list redrawn.
	 */
	public final void selectNextCampaign() {
		if (!pendingSelect) {
			return;
		}
		List<CampaignItem> items = (List<CampaignItem>) content;
		int index = -1;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isSelected()) {
				index = i;
			}
			items.get(i).setSelected(false);
		}

		if (-1 != index) {
			int campaignId;
			if (selectNext && index + 1 < items.size()) {
				items.get(index + 1).setSelected(true);
				campaignId = items.get(index + 1).getInfo()
						.getCampaignId();
			} else {
				items.get(index).setSelected(true);
				campaignId = items.get(index).getInfo()
						.getCampaignId();
			}
			selectNext = false;
			pendingSelect = false;
			notifyDataSetChanged();

			// Only children currently on screen are searched, matched by the campaign id in each
			// CampaignHolder; if the row is off screen, no scroll happens.
			for (int i = 0; i < host.getListView()
					.getChildCount(); i++) {
				View child = host.getListView().getChildAt(i);
				if (child.getTag() == null
						|| !(child.getTag() instanceof CampaignHolder)) {
					continue;
				}

				CampaignHolder campaignHolder = (CampaignHolder) child.getTag();
				if (campaignHolder.item.getInfo().getCampaignId() == campaignId) {
					host.scrollToView(host.getListView()
							.getChildAt(i));
					break;
				}
			}
		}

	}
}
