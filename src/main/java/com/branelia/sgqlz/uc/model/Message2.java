/*
 * Holds a message id, text and extra string; only the id has a getter, while text and extra can
 * only be set.
 */
package com.branelia.sgqlz.uc.model;

public final class Message2 {
	private int id;
	private String text;
	private String extra;

	public final int getId() {
		return this.id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setText(String text) {
		this.text = text;
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}
}
