/*
 * Parses a configuration record from one raw string, reading fields in a fixed sequence through
 * the TextUtil readers. After parsing, it derives the number of distinct characters in the code.
 * The field initializers apply only to instances created without parseConfig, because parsing
 * overwrites every field.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.TextUtil;

public final class ConfigRecord {

	private int version;
	private byte kind = 1;
	private String code = "12345";
	private int uniqueCount;
	private String title;
	private int width = 100;
	private int height = 100;
	private byte flagA = 0;
	private byte flagB = 0;
	private int offsetX = 0;
	private int offsetY = 0;
	private int sizeA = 48;
	private int sizeB = 291;
	private int countA;
	private int countB;
	
	public static ConfigRecord parseConfig(String raw){
		ConfigRecord r = new ConfigRecord();
		// All the readers share this one builder, so the order of the calls below must match the
		// order of fields in the raw text. Moving one call shifts every later value into the wrong
		// field.
		StringBuilder s = new StringBuilder(raw);
		r.version = TextUtil.readInt(s);
		r.kind = TextUtil.readByte(s);
		r.code = TextUtil.readString(s);
		r.title = TextUtil.readString(s);
		r.width = TextUtil.readInt(s);
		r.height = TextUtil.readInt(s);
		r.flagA = TextUtil.readByte(s);
		r.flagB = TextUtil.readByte(s);
		r.offsetX = TextUtil.readInt(s);
		r.offsetY = TextUtil.readInt(s);
		r.sizeA = TextUtil.readInt(s);
		r.sizeB = TextUtil.readInt(s);
		r.countA = TextUtil.readInt(s);
		r.countB = TextUtil.readInt(s);
		// Derived only after the code has been read. For example, the code "aabca" gives a count
		// of 3.
		r.uniqueCount = uniqueChars(r.code).length();
		return r;
	}
	
	/**
	 * Keeps the first occurrence of each character, in order: "aabca" gives "abc". An empty input
	 * gives an empty result.
	 */
	private static String uniqueChars(String s){
		char[] chars = s.toCharArray();
		String other = "";
		for (int i = 0; i < chars.length; i++) {
			if (other.indexOf(chars[i]) == -1) {
				other += chars[i];
			}
		}
		return other;
	}
	
	public final int getVersion() {
		return this.version;
	}

	public final byte getKind() {
		return this.kind;
	}

	public final String getCode() {
		return this.code;
	}

	public final String getTitle() {
		return this.title;
	}

	public final int getWidth() {
		return this.width;
	}

	public final int getHeight() {
		return this.height;
	}

	public final byte getFlagA() {
		return this.flagA;
	}

	public final byte getFlagB() {
		return this.flagB;
	}

	public final int getOffsetX() {
		return this.offsetX;
	}

	public final int getSizeA() {
		return sizeA;
	}

	public final int getSizeB() {
		return this.sizeB;
	}

	public final int getCountA() {
		return this.countA;
	}

	public final int getUniqueCount() {
		return this.uniqueCount;
	}

	public final int getCountB() {
		return this.countB;
	}
}
