/*
 * Reads a ranking entry from a text payload, taking each value in turn off one shared
 * StringBuilder through TextUtil, and orders entries by rank.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.TextUtil;

public final class RankRecord implements Comparable {
	private int rank;
	private String key;
	private String name;
	private String title;
	private int level;
	private int cost;
	
	// Reads the fields in their serialized order.
	public static RankRecord parse(String payload) {
		// The builder is handed to every read, so each read starts where the previous one stopped.
		StringBuilder buf = new StringBuilder(payload);
		RankRecord record = new RankRecord();
		record.rank = TextUtil.readInt(buf);
		record.key = TextUtil.readString(buf);
		record.name = TextUtil.readString(buf);
		record.title = TextUtil.readString(buf);
		record.level = TextUtil.readInt(buf);
		record.cost = TextUtil.readInt(buf);
		return record;
	}

	public int getRank() {
		return this.rank;
	}
	
	public String getKey() {
		return this.key;
	}

	public String getName() {
		return this.name;
	}
	
	public String getTitle() {
		return this.title;
	}

	public int compareTo(Object obj) {
		// An argument that is not a RankRecord throws ClassCastException here.
		RankRecord other = (RankRecord)obj;
		// The difference sorts ascending by rank: rank 3 against rank 5 gives -2, so rank 3 comes
		// first.
		return this.rank - other.rank;
	}

}
