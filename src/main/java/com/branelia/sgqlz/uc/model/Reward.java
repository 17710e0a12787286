/*
 * Holds one reward record: id, type, name, description, level, price, count and rate, each set and
 * read through its own accessor with no checks or derived values. Type is a byte, so setType takes
 * a byte and getType returns it unchanged; all the other numbers are ints.
 */
package com.branelia.sgqlz.uc.model;

public final class Reward {
	private int id;
	private byte type;
	private String name;
	private String desc;
	private int level;
	private int price;
	private int count;
	private int rate;

	public final int getId() {
		return this.id;
	}

	public final void setType(byte type) {
		this.type = type;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}

	public final int getCount() {
		return this.count;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final int getLevel() {
		return this.level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final int getRate() {
		return this.rate;
	}

	public final void setRate(int rate) {
		this.rate = rate;
	}

	public final String getDesc() {
		return this.desc;
	}

	public final void setPrice(int price) {
		this.price = price;
	}

	public final byte getType() {
		return this.type;
	}

	public final String getName() {
		return this.name;
	}

	public final int getPrice() {
		return this.price;
	}
}
