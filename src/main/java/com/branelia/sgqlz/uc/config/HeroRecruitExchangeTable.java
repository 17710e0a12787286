/*
 * Parses hero_recruit_exchange.csv into RecruitExchange rows. The rows are grouped by kind and
 * sorted by id. listByType instead filters every row by cost type, wraps each match in a
 * RecruitExchangeEntry and sorts the result by each exchange's order value.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.RecruitExchange;
import com.branelia.sgqlz.uc.model.RecruitExchangeEntry;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

// loaded data model: RecruitExchange
public final class HeroRecruitExchangeTable extends CsvTable {

	@Override
	public final Object parseRow(String text) {
		// The columns are consumed left to right from the same builder, so this call sequence is
		// the file's column layout.
		StringBuilder sb = new StringBuilder(text);
		RecruitExchange info = new RecruitExchange();
		info.setId(TextUtil.readInt(sb));
		info.setHeroId(TextUtil.readInt(sb));
		info.setCostId(TextUtil.readInt(sb));
		info.setCostType(TextUtil.readByte(sb));
		info.setKind(TextUtil.readByte(sb));
		info.setCostAmount(TextUtil.readInt(sb));
		info.setDesc(TextUtil.readString(sb));
		return info;
	}
	
	/**
	 * Scans every loaded row regardless of group. It returns an empty list when no row's cost type
	 * equals the argument.
	 */
	public final List listByType(byte type)
	{
		List result = new ArrayList();
		RecruitExchange info = null;
		for(Iterator iterator = rows.iterator(); iterator.hasNext();){
			RecruitExchangeEntry entry = new RecruitExchangeEntry();
			info = (RecruitExchange)iterator.next();
			if(info.getCostType() == type) {
				entry.setExchange(info);
				result.add(entry);
			}
		}
		// Sorting is skipped for zero or one entries, since that order is already final.
		if (result.size() > 1) {
			Collections.sort(result, new ExchangeOrderComparator(this));
		}
		return result;
	}

	@Override
	public final long getGroupKey(Object data) {
		return ((RecruitExchange) data).getKind();
	}

	@Override
	public final long getSortKey(Object data) {
		return ((RecruitExchange) data).getId();
	}

	@Override
	public final String getFileName()
	{
		// Returns whatever the static fileName holds when called, so changing that field changes
		// the file this table names.
		return fileName;
	}
	
	public static String fileName = "hero_recruit_exchange.csv";

}
