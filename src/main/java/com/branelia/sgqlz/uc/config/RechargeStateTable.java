/*
 * Parses recharge state rows into RechargeState objects for a CsvCache keyed by id.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.RechargeState;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public final class RechargeStateTable extends CsvCache{

	@Override
	public final Object getKey(Object obj) {
		return ((RechargeState) obj).getId();
	}

	@Override
	public final Object parseRow(String row) {
		// Reads ten columns in order; id, start time, end time, amount and reward id go through
		// readValue, and the type goes through readInt.
		RechargeState entry=new RechargeState();
		StringBuilder sb=new StringBuilder(row);
		entry.setId(TextUtil.readValue(sb));
		entry.setName(TextUtil.readString(sb));
		entry.setDesc(TextUtil.readString(sb));
		entry.setStartTime(TextUtil.readValue(sb));
		entry.setEndTime(TextUtil.readValue(sb));
		entry.setAmount(TextUtil.readValue(sb));
		entry.setIcon(TextUtil.readString(sb));
		entry.setTip(TextUtil.readString(sb));
		entry.setType(TextUtil.readInt(sb));
		entry.setRewardId(TextUtil.readValue(sb));
		return entry;
	}

	@Override
	public final String getFileName() {
		return "recharge_state.csv";
	}
	
	@Override
	public final List getAll(){
		// Returns a new, unsorted list of every cached entry, so callers may change the list
		// without touching the cache.
		List list=new ArrayList();
		list.addAll(entries.values());
		return list;
	}

}
