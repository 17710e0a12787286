/*
 * Parses guild_level_up_material.csv rows into Range objects with a min, max and step. getStart
 * and getEnd report the min and max to CsvTable.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Range;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;

public final class GuildLevelUpMaterialCache extends CsvTable {

	public Object parseRow(String row) {
		Range material = new Range();
		StringBuilder line = new StringBuilder(row);
		// Each column goes through Integer.valueOf, so a non-numeric value throws
		// NumberFormatException.
		material.setMin(Integer.valueOf(TextUtil.nextString(line)).intValue());
		material.setMax(Integer.valueOf(TextUtil.nextString(line)).intValue());
		material.setStep(Integer.valueOf(TextUtil.nextString(line)));
		return material;
	}

	public String getFileName() {
		return "guild_level_up_material.csv";
	}

	public long getStart(Object value) {
		return ((Range) value).getMin();
	}

	public long getEnd(Object value) {
		return ((Range) value).getMax();
	}

	// The first row whose range holds the value, or null.
	public final Range findRange(int value) {
		// Rows are scanned in stored order, so if ranges overlap the earliest matching row wins.
		for (Iterator it = rows.iterator(); it.hasNext();) {
			Range range = (Range) it.next();
			if (range.contains(value)) {
				return range;
			}
		}
		return null;
	}

}
