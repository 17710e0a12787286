/*
 * Plain holder for one holy-city category row. Type, level, image and price can be set but not
 * read back here. Count is the one field that HolyCategoryData overwrites from server items.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of holy_category.csv: id, name, type, level, icon, image, price, count and description.
 */
public final class HolyCategory {
	private int id;
	private String name;
	private int type;
	private int level;
	private String icon;
	private String image;
	private int price;
	private int count;
	private String desc;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final String getIcon() {
		return icon;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}

	public final void setImage(String image) {
		this.image = image;
	}

	public final void setPrice(int price) {
		this.price = price;
	}

	public final int getCount() {
		return count;
	}

	/**
	 * HolyCategoryData.build calls this with the server's count, or with 0 when no item matches,
	 * and so changes the row object itself.
	 */
	public final void setCount(int count) {
		this.count = count;
	}

	public final String getDesc() {
		return desc;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}
}
