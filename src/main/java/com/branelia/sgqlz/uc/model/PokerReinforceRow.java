/*
 * Plain holder filled by setters named after source columns 0, 1, 2 and 6 to 9, so columns 3 to 5
 * have no field here. Only the id can be read back; the other fields can be written but not read.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of the poker reinforce table: id, two values, three texts and a count.
 */
public final class PokerReinforceRow {
	private int id;
	private int valueA;
	private int valueB;
	private String textA;
	private String textB;
	private String textC;
	private int count;

	public final int getId() {
		return id;
	}

	public final void setColumn0(int id) {
		this.id = id;
	}

	public final void setColumn1(int valueA) {
		this.valueA = valueA;
	}

	public final void setColumn2(int valueB) {
		this.valueB = valueB;
	}

	public final void setColumn6(String textA) {
		this.textA = textA;
	}

	public final void setColumn7(String textB) {
		this.textB = textB;
	}

	public final void setColumn8(String textC) {
		this.textC = textC;
	}

	public final void setColumn9(int count) {
		this.count = count;
	}
}
