/*
 * Plain holder filled by setters named after columns 0 and 3 to 6. The three values are boxed
 * Integers and stay null when unset. Only the id can be read back.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of poker_config.csv: id, three values and a text.
 */
public final class PokerConfigRow {
	private int id;
	private Integer valueA;
	private Integer valueB;
	private Integer valueC;
	private String text;

	public final int getId() {
		return id;
	}

	public final void setColumn0(int id) {
		this.id = id;
	}

	public final void setColumn3(Integer valueA) {
		this.valueA = valueA;
	}

	public final void setColumn4(Integer valueB) {
		this.valueB = valueB;
	}

	public final void setColumn5(Integer valueC) {
		this.valueC = valueC;
	}

	public final void setColumn6(String text) {
		this.text = text;
	}
}
