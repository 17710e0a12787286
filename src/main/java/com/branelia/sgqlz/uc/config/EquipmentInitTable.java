/*
 * Parses equipment_init.csv into EquipBuyInfo items keyed by id. Each item holds an amount, a
 * count, currency and discount types, three prices and a name id, read in that column order.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.EquipBuyInfo;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class EquipmentInitTable extends CsvCache {
	
	@Override
	public final Object getKey(Object item) {
		return ((EquipBuyInfo)item).getId();
	}

	@Override
	public final Object parseRow(String text) {
		EquipBuyInfo equip = new EquipBuyInfo();
		StringBuilder sb = new StringBuilder(text);
		// The reads share one builder and move through it in order, so the setter calls must
		// follow the file's column order.
		equip.setId(TextUtil.readInt(sb));
		equip.setAmount(TextUtil.readInt(sb));
		equip.setCount(TextUtil.readInt(sb));
		equip.setCurrencyType(TextUtil.readByte(sb));
		equip.setGoldPrice(TextUtil.readInt(sb));
		equip.setDiscountType(TextUtil.readByte(sb));
		equip.setMoneyPrice(TextUtil.readInt(sb));
		equip.setRmbPrice(TextUtil.readInt(sb));
		equip.setNameId(TextUtil.readInt(sb));
		return equip;
	}

	@Override
	public final String getFileName() {
		return "equipment_init.csv";
	}
}
