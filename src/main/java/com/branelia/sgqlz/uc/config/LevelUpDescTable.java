/*
 * Turns each levelup_desc.csv row into a LevelUpDesc, reading columns in a fixed order, and
 * indexes rows by id as the first key and value as the second.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.LevelUpDesc;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class LevelUpDescTable extends CsvTable {
	@Override
	public final Object parseRow(String row) {
		LevelUpDesc levelupdesc = new LevelUpDesc();
		// Every TextUtil read takes the next column from sb, so the order of the calls must match
		// the column order in the file.
		StringBuilder sb = new StringBuilder(row);
		levelupdesc.setId(TextUtil.readInt(sb));
		levelupdesc.setValue(TextUtil.readInt(sb));
		levelupdesc.setType(TextUtil.readInt(sb));
		levelupdesc.setTitle(TextUtil.readString(sb));
		levelupdesc.setTip(TextUtil.readString(sb));
		levelupdesc.setDesc(TextUtil.readString(sb));
		levelupdesc.setCount(TextUtil.readInt(sb));
		levelupdesc.setExtra(TextUtil.readString(sb));
		// This column is read as a long and cast to byte, so only its low 8 bits are kept.
		levelupdesc.setFlag((byte) TextUtil.readLong(sb));
		levelupdesc.setRank(TextUtil.readInt(sb));
		return levelupdesc;
	}

	@Override
	public final String getFileName() {
		return "levelup_desc.csv";
	}

	@Override
	public final long getFirstKey(Object obj) {
		return ((LevelUpDesc) obj).getId();
	}

	@Override
	public final long getSecondKey(Object obj) {
		return ((LevelUpDesc) obj).getValue();
	}
}
