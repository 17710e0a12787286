/*
 * Holds ten independent fields of one level-up description, each with a getter and setter that do
 * no checks or conversion. Unset strings read as null and unset numbers as zero.
 */
package com.branelia.sgqlz.uc.model;

/**
 * Plain data holder with getters and setters.
 */
public final class LevelUpDesc {
	/**
	 * Kept as a byte, so setFlag only takes values from -128 to 127.
	 */
	private byte flag;
	private int id;
	private String title;
	private int type;
	private int value;
	private String tip;
	private String desc;
	private int count;
	private int rank;
	private String extra;
	public byte getFlag() {
		return flag;
	}
	public void setFlag(byte flag) {
		this.flag = flag;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	public String getTip() {
		return tip;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public int getRank() {
		return rank;
	}
	
	public int getValue() {
		return value;
	}
	public void setValue(int value) {
		this.value = value;
	}
	public String getExtra() {
		return extra;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
}
