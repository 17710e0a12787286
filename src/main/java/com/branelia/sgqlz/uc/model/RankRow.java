/*
 * Holds one rank row; the rank column arrives as text and is parsed into an int as it is set.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of the rank table: id, rank (a number kept as text in the file), name, icon and
 * description.
 */
public final class RankRow {
	private int id;
	private int rank;
	private String name;
	private String icon;
	private String desc;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final int getRank() {
		return rank;
	}

	/**
	 * A blank or malformed rank reads as 0.
	 */
	public final void setRank(String rank) {
		// Spaces are trimmed first, so " 12 " reads as 12; "abc" fails parsing and a null text
		// fails at trim, and both are caught as RuntimeException and read as 0.
		try {
			this.rank = Integer.parseInt(rank.trim());
		} catch (RuntimeException e) {
			this.rank = 0;
		}
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getIcon() {
		return icon;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}

	public final String getDesc() {
		return desc;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}
}
