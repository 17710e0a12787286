/*
 * Holds one aptitude row whose number columns are set one by one through the setCol methods and
 * read back through named getters. Columns 16 to 23 are stored but have no getter. Ranks and
 * grades are turned into letters by toGrade, which clamps any int into the five-letter table, and
 * formatGrade wraps that letter in brackets.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of hero_aptitude.csv: id, level, value and twenty number columns. Column 4 is the
 * evolution limit, 5 the score, 6 and 7 the attack and defense grades, 8 to 10 the troop grades,
 * 11 and 12 the attack and defense ranks and 13 to 15 the troop ranks.
 */
public final class Aptitude {
	/**
	 * The order runs from lowest to highest: rank 0 is D and rank 4 is S.
	 */
	private static final String[] GRADES = {"D", "C", "B", "A", "S"};

	private int id;
	/**
	 * Level and value are bytes, so they only hold values from -128 to 127.
	 */
	private byte level;
	private byte value;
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
	private int col14;
	private int col15;
	private int col16;
	private int col17;
	private int col18;
	private int col19;
	private int col20;
	private int col21;
	private int col22;
	private int col23;

	/**
	 * The letter of a rank, clamped to D..S.
	 */
	public static String toGrade(int rank) {
		// Clamping makes every int valid: -1 gives D, 2 gives B and 7 gives S.
		if (rank < 0)
			rank = 0;
		if (rank >= GRADES.length)
			rank = GRADES.length - 1;
		return GRADES[rank];
	}

	/**
	 * For example, grade 3 gives (A).
	 */
	public static String formatGrade(int grade) {
		return "(" + toGrade(grade) + ")";
	}

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final byte getLevel() {
		return level;
	}

	public final void setLevel(byte level) {
		this.level = level;
	}

	public final byte getValue() {
		return value;
	}

	public final void setValue(byte value) {
		this.value = value;
	}

	public final int getLimit() {
		return col4;
	}

	public final int getScore() {
		return col5;
	}

	public final int getAttackGrade() {
		return col6;
	}

	public final int getDefendGrade() {
		return col7;
	}

	/**
	 * Index 0 gives column 8, index 1 gives column 9, and any other index, whether 2 or not, gives
	 * column 10.
	 */
	public final int getGrade(int i) {
		return i == 0 ? col8 : i == 1 ? col9 : col10;
	}

	public final int getAttackRank() {
		return col11;
	}

	public final int getDefendRank() {
		return col12;
	}

	/**
	 * Index 0 gives column 13, index 1 gives column 14, and any other index gives column 15.
	 */
	public final int getSkillRank(int i) {
		return i == 0 ? col13 : i == 1 ? col14 : col15;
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

	public final void setCol14(int col14) {
		this.col14 = col14;
	}

	public final void setCol15(int col15) {
		this.col15 = col15;
	}

	public final void setCol16(int col16) {
		this.col16 = col16;
	}

	public final void setCol17(int col17) {
		this.col17 = col17;
	}

	public final void setCol18(int col18) {
		this.col18 = col18;
	}

	public final void setCol19(int col19) {
		this.col19 = col19;
	}

	public final void setCol20(int col20) {
		this.col20 = col20;
	}

	public final void setCol21(int col21) {
		this.col21 = col21;
	}

	public final void setCol22(int col22) {
		this.col22 = col22;
	}

	public final void setCol23(int col23) {
		this.col23 = col23;
	}
}
