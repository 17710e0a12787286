/*
 * Plain holder for one favour step; each getter returns what its matching setter last stored, and
 * an unset field reads 0.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One favour step: id, the two favour values it adds and its value.
 */
public final class HeroFavour {
	private int id;
	private int favourOne;
	private int favourTwo;
	/**
	 * Carried alongside the two favour values; nothing here combines them.
	 */
	private int value;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final int getFavourOne() {
		return favourOne;
	}

	public final void setFavourOne(int favourOne) {
		this.favourOne = favourOne;
	}

	public final int getFavourTwo() {
		return favourTwo;
	}

	public final void setFavourTwo(int favourTwo) {
		this.favourTwo = favourTwo;
	}

	public final int getValue() {
		return value;
	}

	public final void setValue(int value) {
		this.value = value;
	}
}
