/*
 * Holds column 0 as the id and column 1 as a boxed price that stays null until set; only the id
 * can be read back.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of poker_price.csv: id and price.
 */
public final class PokerPriceRow {
	private int id;
	private Integer price;

	public final int getId() {
		return id;
	}

	public final void setColumn0(int id) {
		this.id = id;
	}

	public final void setColumn1(Integer price) {
		this.price = price;
	}
}
