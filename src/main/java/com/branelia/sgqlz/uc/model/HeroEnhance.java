/*
 * Holds one parsed enhancement row as plain fields filled by setters whose names follow the source
 * columns rather than the fields they fill; only the id, the level range and the level can be read
 * back.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of hero_enhance1.csv: id, the level range it applies to (columns 2 and 3), four values
 * (columns 4 to 6, 8, 9) and the level.
 */
public final class HeroEnhance {
	private byte id;
	private int startLevel;
	private int endLevel;
	private int col4;
	private int col5;
	private int col6;
	/**
	 * Held as a byte, so the level ranges from -128 to 127.
	 */
	private byte level;
	private int col8;
	private int col9;

	public final byte getId() {
		return id;
	}

	public final void setId(byte id) {
		this.id = id;
	}

	public final int getStartLevel() {
		return startLevel;
	}

	/**
	 * Fills startLevel despite its column name; setCol3 fills endLevel the same way.
	 */
	public final void setCol2(int startLevel) {
		this.startLevel = startLevel;
	}

	public final int getEndLevel() {
		return endLevel;
	}

	public final void setCol3(int endLevel) {
		this.endLevel = endLevel;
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

	public final byte getLevel() {
		return level;
	}

	public final void setLevel(byte level) {
		this.level = level;
	}

	public final void setCol8(int col8) {
		this.col8 = col8;
	}

	public final void setCol9(int col9) {
		this.col9 = col9;
	}
}
