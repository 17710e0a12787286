/*
 * Maps attribute ids to display names by array index and lists the rate kinds.
 */
package com.branelia.sgqlz.uc.model;

/**
 * Names of the troop attributes by id, and the two rate kinds (1 attack, 2 defense) the
 * formation rates are kept for.
 */
public final class AttrIds {
	public static final int[] types = {1, 2};

	/**
	 * Index 0 holds an empty name, so id 0 reads the same as an unknown id.
	 */
	public static final String[] names = {"", "攻击", "防御", "速度", "暴击", "射程", "生命", "闪避",
			"抗性", "幸运", "暴击率", "进化", "抗暴"};

	/**
	 * The name of an attribute id; empty for an unknown one.
	 */
	public static String getName(int id) {
		// The bounds check makes id 13 or -1 give an empty name instead of throwing.
		return id >= 0 && id < names.length ? names[id] : "";
	}

	public static String getName(Integer id) {
		// A null id gives an empty name.
		return id != null ? getName(id.intValue()) : "";
	}
}
