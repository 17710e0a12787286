/*
 * Click listener that shows a troop detail panel: it collects each hero slot's equipment into a
 * new list and hands it, with the formation, team, badge id and item list, to
 * TroopDetailPanel.setTroopWithBuffs.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.message2.RankList2;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.model.Equipment;
import com.branelia.sgqlz.uc.model.HeroSlot;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.ui.dialog.TroopDetailPanel;
import com.branelia.sgqlz.uc.util.ListUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class TeamAssignClickListener implements View.OnClickListener {
	final BattleView owner;
	private final List heroes;
	private final ItemTemplate formation;
	private final RankList2 team;
	private final Badge option;
	private final List items;

	TeamAssignClickListener(BattleView paramBattleView,
			List paramList,
			ItemTemplate paramItemData, RankList2 paramRankList2, Badge paramBadge, List paramList2) {
		owner = paramBattleView;
		heroes = paramList;
		formation = paramItemData;
		team = paramRankList2;
		option = paramBadge;
		items = paramList2;
	}

	@Override
	public final void onClick(View paramView) {
		List localArrayList = null;
		// If ListUtil.isEmpty is true for heroes, no list is built and null is passed to the panel
		// instead of an empty list.
		if (!ListUtil
				.isEmpty(heroes)) {
			localArrayList = new ArrayList();
			Iterator localIterator = heroes.iterator();
			while (localIterator.hasNext()) {
				Equipment localEQ = HeroSlot
						.getEquipment((HeroSlot) localIterator.next());
				// A null equipment result is dropped, so one slot adds zero or one entry.
				if (localEQ != null)
					localArrayList.add(localEQ);
			}
		}
		TroopDetailPanel localTroopDetailPanel = new TroopDetailPanel((byte)0);
		int i = 0;
		// A missing badge is passed as id 0.
		if (option != null)
			i = option.getId();
		localTroopDetailPanel.setTroopWithBuffs(formation, team,
				localArrayList, i, items);
	}
}
