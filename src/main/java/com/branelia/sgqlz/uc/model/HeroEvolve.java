/*
 * Holds one evolution row as a level plus numbered columns, each filled by its own setter. Only
 * the level, column 2 (read through getVipLevel) and column 3 (read through getRequiredLevel) can
 * be read back; columns 4 to 13 are stored but have no getter.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of the hero evolution table: the level and its twelve columns; column 2 is the VIP
 * level the step needs and column 3 the hero level.
 */
public final class HeroEvolve {
	private int level;
	private int col2;
	private int col3;
	private int col4;
	private int col5;
	private int col6;
	private int col7;
	private int col8;
	private int col9;
	private int col10;
	private int col11;
	private int col12;
	private int col13;

	public final int getLevel() {
		return level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Returns col2, the value setCol2 stores; the two names refer to one field.
	 */
	public final int getVipLevel() {
		return col2;
	}

	/**
	 * Returns col3 exactly as setCol3 stored it.
	 */
	public final int getRequiredLevel() {
		return col3;
	}

	public final void setCol2(int col2) {
		this.col2 = col2;
	}

	public final void setCol3(int col3) {
		this.col3 = col3;
	}

	public final void setCol4(int col4) {
		this.col4 = col4;
	}

	public final void setCol5(int col5) {
		this.col5 = col5;
	}

	public final void setCol6(int col6) {
		this.col6 = col6;
	}

	public final void setCol7(int col7) {
		this.col7 = col7;
	}

	public final void setCol8(int col8) {
		this.col8 = col8;
	}

	public final void setCol9(int col9) {
		this.col9 = col9;
	}

	public final void setCol10(int col10) {
		this.col10 = col10;
	}

	public final void setCol11(int col11) {
		this.col11 = col11;
	}

	public final void setCol12(int col12) {
		this.col12 = col12;
	}

	public final void setCol13(int col13) {
		this.col13 = col13;
	}
}
