/*
 * Parses equipment_seal.csv into EquipFlagInfo rows stored under slotA as the first key and the
 * packed (slotB, slotC) as the second. getSealValue does an exact lookup for a seal value, while
 * findSeal picks the best row at or below a level.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.EquipFlagInfo;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.List;

public final class EquipmentSealTable extends CsvTable {
	
	@Override
	public final long getMinKey(Object item) {
		return ((EquipFlagInfo)item).getSlotA();
	}

	@Override
	public final long getMaxKey(Object item) {
		return packKey(((EquipFlagInfo)item).getSlotB(),
				((EquipFlagInfo)item).getSlotC());
	}
	
	@Override
	public final Object parseRow(String text) {
		StringBuilder sb = new StringBuilder(text);
		EquipFlagInfo seal = new EquipFlagInfo();
		seal.setSlotA(TextUtil.readInt(sb));
		seal.setSlotB(TextUtil.readInt(sb));
		seal.setSlotC(TextUtil.readInt(sb));
		seal.setSlotD(TextUtil.readInt(sb));
		seal.setSlotE(TextUtil.readInt(sb));
		seal.setSlotF(TextUtil.readInt(sb));
		// This column is read and discarded before the flag is read.
		TextUtil.readString(sb);
		seal.setFlag(TextUtil.readByte(sb));
		return seal;
	}
	
	@Override
	public final String getFileName() {
		return "equipment_seal.csv";
	}
	
	public static int getSealValue(int seal, int bonusId, int bonusLevel) {
		EquipFlagInfo info = (EquipFlagInfo) CacheManager.equipmentSealTable.
			find(seal, packKey(bonusId, bonusLevel));
		// Returns 0 when no row has that exact seal and packed bonus pair.
		return info != null ? info.getSlotD() : 0;
	}
	
	public final EquipFlagInfo findSeal(int id, int type, int level) {
		EquipFlagInfo seal = null;
		List<EquipFlagInfo> sealList = getList(id);
		// Keeps the row with the highest slotC that is not above level. With slotC values 1, 5 and
		// 10 and level 7, it returns the 5 row. Ties keep the first row seen, and null is returned
		// if no row qualifies.
		for (EquipFlagInfo s : sealList) {
			if (type == s.getSlotB() &&
					s.getSlotC() <= level) {
				if (seal == null ||
						s.getSlotC() > seal.getSlotC()) {
					seal = s;
				}	
			}
		}
		return seal;
	}
	
}
