/*
 * Click listener that opens a troop detail panel for a formation: it gathers the equipment of each
 * hero slot, then passes the formation, team, that equipment list, the badge id and the extra item
 * list to TroopDetailPanel.setTroopWithBuffs.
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

final class TeamAssignAltClickListener implements View.OnClickListener {
	final BattleView owner;
	private final List heroes;
	private final ItemTemplate formation;
	private final RankList2 team;
	private final Badge option;
	private final List items;

	TeamAssignAltClickListener(BattleView paramBattleView,
			List paramList,
			ItemTemplate paramItemData,
			RankList2 paramRankList2, Badge paramBadge, List paramList2) {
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
		// When ListUtil.isEmpty reports heroes empty, the equipment list stays null rather than
		// empty, and the panel receives that null.
		if (!ListUtil
				.isEmpty(heroes)) {
			localArrayList = new ArrayList();
			Iterator localIterator = heroes.iterator();
			while (localIterator.hasNext()) {
				Equipment localEQ = HeroSlot
						.getEquipment((HeroSlot) localIterator.next());
				// Slots whose getEquipment returns null are skipped, so the list can be shorter
				// than heroes.
				if (localEQ != null)
					localArrayList.add(localEQ);
			}
		}
		TroopDetailPanel localTroopDetailPanel = new TroopDetailPanel((byte)0);
		int i = 0;
		// With no badge the id passed is 0.
		if (option != null)
			i = option.getId();
		localTroopDetailPanel.setTroopWithBuffs(formation, team,
				localArrayList, i, items);
	}
}
