/*
 * Lazily loaded cache of npc_client_prop.csv rows, parsed into BuildingNotice and keyed by the
 * level field taken from the first column. loadFile looks up one row through get, which loads the
 * table first, and copies some of its fields into a new ArmyInfo. contains checks the key set
 * after the same lazy load.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.BuildingNotice;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class NpcClientPropTable extends LazyDataTable {
	/**
	 * The id passed in is set on the ArmyInfo, not read from the row, and GameException from the
	 * lookup is passed to the caller.
	 */
	public final ArmyInfo loadFile(int id) throws GameException {
		BuildingNotice info = (BuildingNotice) this.get(Integer.valueOf(id));
		ArmyInfo army = new ArmyInfo();
		army.setId(Integer.valueOf(id));
		army.setCount(Integer.valueOf(info.getCount()));
		army.setFlag(Integer.valueOf(info.getFlag()));
		army.setName(info.getName());
		army.setKind(Integer.valueOf(info.getKind()));
		army.setCost(Integer.valueOf(info.getCost()));
		return army;
	}

	@Override
	public final Object getKey(Object obj) {
		// The key comes from the first column, set at parse time, so lookups by id must use a
		// boxed Integer equal to that column.
		return Integer.valueOf(((BuildingNotice) obj).getLevel());
	}

	@Override
	public final Object parseRow(String row) {
		BuildingNotice npc = new BuildingNotice();
		StringBuilder sb = new StringBuilder(row);
		// Numeric cells are parsed from text with Integer.valueOf and Byte.valueOf. A non-numeric
		// cell throws NumberFormatException, and byte columns must be between -128 and 127.
		npc.setLevel(Integer.valueOf(TextUtil.readString(sb)).intValue());
		npc.setCount(Integer.valueOf(TextUtil.readString(sb)).intValue());
		npc.setFlag(Byte.valueOf(TextUtil.readString(sb)).byteValue());
		npc.setName(TextUtil.readString(sb));
		npc.setKind(Byte.valueOf(TextUtil.readString(sb)).byteValue());
		npc.setDesc(TextUtil.readString(sb));
		npc.setCost(Integer.valueOf(TextUtil.readString(sb)).intValue());
		npc.setTime(Integer.valueOf(TextUtil.readString(sb)).intValue());
		npc.setDuration(Integer.valueOf(TextUtil.readString(sb)).intValue());
		npc.setTip(TextUtil.readString(sb));
		return npc;
	}

	@Override
	public final String getFileName() {
		return "npc_client_prop.csv";
	}

	/**
	 * Reports whether the table has a row for the given id (loading the table
	 * on demand if necessary).
	 */
	public final boolean contains(Integer princeId) {
		// Keys are boxed Integers, so a lookup with any other number type would not match.
		return getData().containsKey(princeId);
	}
}
