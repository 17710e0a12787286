/*
 * Mutable holder that pairs an integer index with a text title, set and read through plain
 * accessors.
 */
package com.branelia.sgqlz.uc.model;

public final class LabeledIndex {
	/**
	 * Starts at 0, and the title starts null, until the setters run.
	 */
	private int index;
	private String title;

	public int getIndex() {
		return this.index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return this.title;
	}
}
