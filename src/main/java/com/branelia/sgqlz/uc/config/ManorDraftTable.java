/*
 * Turns manor_draft.csv rows into StatBlock3 objects, keyed by column B first and column A second.
 * The static helpers scale a row's E value by GameConstants.RATE_BASE.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.model.StatBlock3;
import com.branelia.sgqlz.uc.util.NumFormatter;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class ManorDraftTable extends CsvTable {
	/**
	 * The count is multiplied by E / RATE_BASE, and NumFormatter.ceilToInt rounds the product up
	 * to an int.
	 */
	public static int calcValue(StatBlock3 attrs, int count) {
		return NumFormatter
				.ceilToInt(count * (attrs.getValueE() / GameConstants.RATE_BASE));
	}

	/**
	 * The ratio is turned into text by NumFormatter and parsed back, so the Double holds only the
	 * precision that text keeps.
	 */
	public static Double calcRatio(StatBlock3 attrs) {
		return Double
				.parseDouble(NumFormatter.formatUpToThreeDecimals((double) (attrs
						.getValueE() / GameConstants.RATE_BASE)));
	}

	@Override
	public final Object parseRow(String row) {
		StatBlock3 manorDraftAttrs = new StatBlock3();
		StringBuilder sb = new StringBuilder(row);
		manorDraftAttrs.setValueA(TextUtil.readInt(sb));
		manorDraftAttrs.setValueB(TextUtil.readInt(sb));
		manorDraftAttrs.setValueC(TextUtil.readInt(sb));
		// The fourth column is stored in E and the fifth in D; the calls must stay in this order
		// to match the file.
		manorDraftAttrs.setValueE(TextUtil.readInt(sb));
		manorDraftAttrs.setValueD(TextUtil.readInt(sb));
		return manorDraftAttrs;
	}

	@Override
	public final String getFileName() {
		return "manor_draft.csv";
	}

	@Override
	public final long getFirstKey(Object obj) {
		return ((StatBlock3) obj).getValueB();
	}

	@Override
	public final long getSecondKey(Object obj) {
		return ((StatBlock3) obj).getValueA();
	}
}
