/*
 * Parses one row into a record whose five values have getters only.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.TextUtil;

public final class PropBox {
	private int id;
	private int type;
	private int quality;
	private int price;
	private int sellPrice;

	/**
	 * Columns are read strictly left to right from one StringBuilder: id, a skipped column, type,
	 * quality, two skipped columns, then price and sellPrice. The skipping reads keep later values
	 * aligned, so dropping one would shift every value after it.
	 */
	public static PropBox parse(String line) {
		PropBox box = new PropBox();
		StringBuilder sb = new StringBuilder(line);
		box.id = TextUtil.readInt(sb);
		// unused column
		TextUtil.readString(sb);
		box.type = TextUtil.readInt(sb);
		box.quality = TextUtil.readInt(sb);
		// two unused columns
		TextUtil.readString(sb);
		TextUtil.readString(sb);
		box.price = TextUtil.readInt(sb);
		box.sellPrice = TextUtil.readInt(sb);
		return box;
	}

	public final int getId() {
		return this.id;
	}

	public final int getType() {
		return this.type;
	}

	public final int getQuality() {
		return this.quality;
	}

	public final int getPrice() {
		return this.price;
	}

	public final int getSellPrice() {
		return this.sellPrice;
	}
}
