/*
 * Holds an item's count, rank, label and tag as a plain mutable bean; the label and tag are set
 * through setLabel and setTag and read back through getLabelText and getTagText.
 */
package com.branelia.sgqlz.uc.model;

public final class ItemInfo2 {
	private int count;
	private String label;
	private String tag;
	private int rank;

	public int getCount() {
		return count;
	}

	public void setCount(int amount4) {
		this.count = amount4;
	}

	public void setLabel(String pageLabel) {
		this.label = pageLabel;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int r) {
		this.rank = r;
	}

	public void setTag(String s) {
		this.tag = s;
	}

	public String getLabelText() {
		return label;
	}

	public String getTagText() {
		return tag;
	}
}
