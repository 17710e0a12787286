/*
 * Lists the troop types that have recruit entries, shows how many of them are unlocked, and may
 * start the recruit guide for the first troop. initView collects the troops from propTroopTable
 * whose manorDraftTable list is not empty. refresh sorts that list with TroopOrderComparator,
 * reloads the adapter, sets the progress text and help button, and then checks the guide
 * conditions. initView has to fill troops before refresh sorts it.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.ResourceEntry;
import com.branelia.sgqlz.uc.model.ShowItem;
import com.branelia.sgqlz.uc.model.StatBlock3;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.TroopAdapter;
import com.branelia.sgqlz.uc.ui.guide.ArmyTipDialog;
import com.branelia.sgqlz.uc.ui.guide.GuideManager;
import com.branelia.sgqlz.uc.ui.guide.RecruitGuide;
import com.branelia.sgqlz.uc.ui.guide.RecruitGuideStep;
import com.branelia.sgqlz.uc.util.BattleStatCalc;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecruitTroopPage extends ListFrame {
	private List troops;

	/**
	 * A troop counts as unlocked when its id is in the city's arm id list; TroopOrderComparator
	 * uses the same test.
	 */
	static boolean isUnlocked(ItemTemplate troop) {
		return SessionData.cityInfo.getArmIds().contains(troop.getId());
	}

	private String getProgressText() {
		int count = 0;
		for (ItemTemplate troop : (List<ItemTemplate>) troops) {
			if (isUnlocked(troop))
				count++;
		}
		// With 3 of 8 listed troops unlocked this gives "3/8".
		return new StringBuilder(String.valueOf(count)).append("/").append(
				troops.size()).toString();
	}

	@Override
	protected BaseListAdapter createAdapter() {
		return adapter = new TroopAdapter();
	}

	@Override
	public void refresh() {
		super.refresh();
		if (adapter != null) {
			adapter.clear();
			// Sorting before addItems makes getItem(0) the unlocked troop with the lowest id, if
			// any troop is unlocked.
			Collections.sort(troops, new TroopOrderComparator(this));
			adapter.addItems(troops);
			adapter.notifyDataSetChanged();
		}
		setInfoText("兵种：" + getProgressText());// nopcheckall
		setRightButton("建筑说明", new TroopPageClickListener(this));// nopcheckall
		ViewUtil.fillAttributes(content, ResourceEntry.createDefaults(),
				SessionData.user);
		// The guide check is skipped once the recruit guide is done or when there is no first
		// item.
		if (RecruitGuideStep.isRecruitDone() || adapter == null || adapter.getItem(0) == null)
			return;
		ItemTemplate troop = (ItemTemplate) adapter
				.getItem(0);
		int depense = SessionData.fiefList.getUnitCountByType(troop.getId());
		List troopRefresh = CacheManager.manorDraftTable
				.getList(troop.getId());
		if (ListUtil.isEmpty(troopRefresh))
			return;
		StatBlock3 sb = (StatBlock3) troopRefresh
				.get(0);
		try {
			BuildingProp prop = (BuildingProp) CacheManager.buildingPropTable
					.get(Integer.valueOf(sb.getValueA()));
			List outCome = BattleStatCalc.queryItems(
					troop.getId(), prop.getId());
			// hpCost is the first query item's total divided by initialScale, or 0 if there are no
			// items. cost multiplies it by the fief unit count, so a hpCost of 2 with 10 units
			// gives 20, and a cost of 0 never starts the guide.
			int hpCost = ListUtil.isEmpty(outCome) ? 0 : (int) (((ShowItem) outCome
					.get(0))
					.getTotal() / GameConstants.initialScale);
			int cost = hpCost * depense;
			// valueD is read as a percentage, so 150 becomes 1.5F, and getRate turns that into the
			// level passed to buildRewards.
			float defRate = sb.getValueD() / 100F;
			int level = SessionData.cityInfo.getRate(defRate);
			List enhanceItem = CacheManager.manorDraftResourceTable.buildRewards(troop, prop,
					level);
			// Start the recruit guide for the first troop when its conditions are met
			if (cost != 0 && SessionData.user.getFreeCount() >= cost
					&& !ListUtil.isEmpty(enhanceItem) && !RecruitGuideStep.isRecruitDone()
					&& !GuideManager.isGuideWindowShown() && ArmyTipDialog.isDone()) {
				(new RecruitGuide()).start();
			}
		} catch (GameException e) {
			// A GameException from any lookup ends refresh without starting the guide.
			return;
		}
	}

	@Override
	protected void initView() {
		super.setTitle("募兵营");// nopcheckall
		setHeaderLayout(R.layout.user_info_head);
		setHeaderLayout(R.layout.gradient_msg);
		TextView msg = (TextView) content.findViewById(R.id.gradientMsg);
		msg.setTextSize(14F);// nopcheckall
		ViewUtil.setTextValue(msg, "选择对应的兵种，进行解锁和招募");// nopcheckall
		troops = new ArrayList();
		for (ItemTemplate troop : (List<ItemTemplate>) CacheManager.propTroopTable.getAll())
			if (!CacheManager.manorDraftTable.getList(troop.getId()).isEmpty())
				troops.add(troop);
	}

	@Override
	protected byte getBottomType() {
		return 2;
	}
}
