/*
 * Maps double_charge.csv rows to Coordinate items keyed by their x value, so loadFile can return
 * the y value as a rate for a level.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Coordinate;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class DoubleChargeTable extends CsvCache {
	
	@Override
	public final Object getKey(Object item) {
		return ((Coordinate)item).getX();
	}

	@Override
	public final Object parseRow(String text) {
		Coordinate pos = new Coordinate();
		StringBuilder sb = new StringBuilder(text);
		pos.setX(TextUtil.readInt(sb));
		pos.setY(TextUtil.readInt(sb));
		return pos;
	}
	
	@Override
	public final String getFileName() {
		return "double_charge.csv";
	}
	
	// 用x轴对应level
	public final int loadFile(int level) {
		int rate = 100;
		try {
			// The row's x is the level plus one, so level 0 reads the row with x 1. If get throws
			// GameException, the default rate of 100 is returned.
			Coordinate cord = (Coordinate) get(level+1);
			rate = cord.getY();
		} catch (GameException e) {
			e.printStackTrace();
		}
		return rate;
	}
	
}
