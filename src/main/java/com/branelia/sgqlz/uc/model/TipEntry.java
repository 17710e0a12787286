/*
 * Holds one loading tip row: an int id, an int weight and the tip text, each set and read
 * directly.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One loading tip: id, weight and text.
 */
public final class TipEntry {
	private int id;
	private int weight;
	private String text;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final int getWeight() {
		return weight;
	}

	public final void setWeight(int weight) {
		this.weight = weight;
	}

	public final String getText() {
		return text;
	}

	public final void setText(String text) {
		this.text = text;
	}
}
