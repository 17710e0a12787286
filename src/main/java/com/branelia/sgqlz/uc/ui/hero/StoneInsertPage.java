/*
 * Lists the gems the lord holds so one can be inserted into an equipment. setEquipment stores the
 * equipment and its owner before opening, because createAdapter builds an EquipmentStoneAdapter
 * for that equipment. Each refresh walks the gem table, looks each entry's base item up in the bag
 * and keeps only those held. Each kept entry pairs the table entry with the bag item in a
 * TimedItem.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.Ratio;
import com.branelia.sgqlz.uc.model.TimedItem;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.EquipmentStoneAdapter;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 镶嵌宝石: lists the gems in the bag; tapping one inserts it into the equipment.
 */
public final class StoneInsertPage extends ListFrame {
	EquipmentInfo equipment;
	Army2 owner;

	public final void setEquipment(EquipmentInfo equipment, Army2 owner) {
		this.equipment = equipment;
		this.owner = owner;
		// Must come after both fields are set, since opening leads to createAdapter reading
		// equipment.
		open();
	}

	@Override
	protected final BaseListAdapter createAdapter() {
		return new EquipmentStoneAdapter(equipment);
	}

	@Override
	protected final void initView() {
		super.setTitle("镶嵌宝石");
	}

	@Override
	public final void refresh() {
		List stones = new ArrayList();
		// Row order follows the table. With three table gems where the bag holds 2 of the first, 0
		// of the second and none of the third, only the first becomes a row.
		for (Iterator it = CacheManager.propRouletteItemTable.getAll().iterator(); it.hasNext();) {
			Ratio ratio = (Ratio) it.next();
			ItemInstance item = SessionData.itemSet.getItem(ratio.getBase());
			if (item != null && item.getAmount() > 0) {
				TimedItem stone = new TimedItem();
				stone.setSource(ratio);
				stone.setItem(item);
				stones.add(stone);
			}
		}
		// The adapter is cleared first, so gems used up since the last refresh drop out of the
		// list.
		adapter.clear();
		adapter.setItems(stones);
		adapter.notifyDataSetChanged();
		updateEmptyState();
		super.refresh();
	}

	@Override
	protected final String getEmptyText() {
		return "您的背包中没有宝石";
	}
}
