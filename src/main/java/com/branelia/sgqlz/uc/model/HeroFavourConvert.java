/*
 * Plain holder whose getters return what the matching setters last stored; both fields start at 0.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One favour conversion step: id and value.
 */
public final class HeroFavourConvert {
	private int id;
	private int value;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final int getValue() {
		return value;
	}

	public final void setValue(int value) {
		this.value = value;
	}
}
