/*
 * Turns manor_draft_resource.csv rows into five-int AttributeBlocks. The first key packs (B, A)
 * and the second packs (C, D). findByCoord fetches rows by first key, and buildRewards turns each
 * row into a Reward2 entry with its E amount scaled by count over GameConstants.RATE_BASE.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.model.AttributeBlock;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;
import java.util.List;

public final class ManorDraftResourceTable extends CsvTable {
	@Override
	public final Object parseRow(String row) {
		AttributeBlock bdcaption = new AttributeBlock();
		StringBuilder sb = new StringBuilder(row);
		bdcaption.setValueA(TextUtil.readInt(sb));
		bdcaption.setValueB(TextUtil.readInt(sb));
		bdcaption.setValueC(TextUtil.readInt(sb));
		bdcaption.setValueD(TextUtil.readInt(sb));
		bdcaption.setValueE(TextUtil.readInt(sb));
		return bdcaption;
	}

	@Override
	public final String getFileName() {
		return "manor_draft_resource.csv";
	}

	/**
	 * The argument order matches getFirstKey's packKey(B, A): itemId is compared with column B and
	 * buildingId with column A.
	 */
	public final List findByCoord(int itemId, int buildingId) {
		return this.getList(packKey(itemId, buildingId));
	}

	/**
	 * Rows are added in list order, and only the entries Reward2 reports as visible are returned.
	 */
	public final List buildRewards(ItemTemplate item, BuildingProp building,
			int count) {
		List list = this.findByCoord(item.getId(), building.getId());
		Reward2 rewards = new Reward2();
		Iterator it = list.iterator();
		while (it.hasNext()) {
			AttributeBlock row = (AttributeBlock) it.next();
			// The 1.0f makes the calculation run in float, and the cast then truncates toward
			// zero; a result of 2.9 gives an amount of 2.
			rewards.addEntry(row.getValueC(), row.getValueD(),
					((int) (row.getValueE() * 1.0f * count / GameConstants.RATE_BASE)));
		}

		return rewards.getVisibleEntries();
	}

	@Override
	public final long getFirstKey(Object obj) {
		AttributeBlock dccaption = (AttributeBlock) obj;
		return packKey(dccaption.getValueB(), dccaption.getValueA());
	}

	@Override
	public final long getSecondKey(Object obj) {
		AttributeBlock dccaption = (AttributeBlock) obj;
		return packKey(dccaption.getValueC(), dccaption.getValueD());
	}
}
