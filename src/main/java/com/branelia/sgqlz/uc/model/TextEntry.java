/*
 * Pairs a byte code with a text; the code can be read back, while the text can only be set.
 */
package com.branelia.sgqlz.uc.model;

public final class TextEntry {
	private byte code;
	private String text;

	public final byte getCode() {
		return this.code;
	}

	public final void setCode(byte code) {
		this.code = code;
	}

	public final void setText(String text) {
		this.text = text;
	}
}
