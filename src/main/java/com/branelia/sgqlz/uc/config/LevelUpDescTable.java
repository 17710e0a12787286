package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.LevelUpDesc;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Rows from levelup_desc.csv, keyed by valueA then valueB.
 */
public final class LevelUpDescTable extends CsvTable {
	@Override
	public final Object parseRow(String row) {
		LevelUpDesc levelupdesc = new LevelUpDesc();
		StringBuilder sb = new StringBuilder(row);
		levelupdesc.setValueA(TextUtil.readInt(sb));
		levelupdesc.setValueB(TextUtil.readInt(sb));
		levelupdesc.setValueC(TextUtil.readInt(sb));
		levelupdesc.setTextA(TextUtil.readString(sb));
		levelupdesc.setTextB(TextUtil.readString(sb));
		levelupdesc.setTextC(TextUtil.readString(sb));
		levelupdesc.setValueD(TextUtil.readInt(sb));
		levelupdesc.setTextD(TextUtil.readString(sb));
		levelupdesc.setLongValue(TextUtil.readLong(sb));
		levelupdesc.setValueE(TextUtil.readInt(sb));
		return levelupdesc;
	}

	@Override
	public final String getFileName() {
		return "levelup_desc.csv";
	}

	@Override
	public final long getFirstKey(Object obj) {
		return ((LevelUpDesc) obj).getValueA();
	}

	@Override
	public final long getSecondKey(Object obj) {
		return ((LevelUpDesc) obj).getValueB();
	}
}
