/*
 * Looks up enhancement costs by id, with level and stage packed into one sub key.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.ArmEnhanceCost;

public final class ArmEnhanceCostTable extends CsvTable {
    public static String fileName = "arm_enhance_cost.csv";

    public int getCostValue(int captainTypeId, int level, int stage) {
        // The sub key is packed with the same packKey call that getSubKey uses, so a lookup
        // matches only when both level and stage match. A missing row costs 0.
        Object obj = find(captainTypeId, packKey(level, stage));
        if (obj != null) {
            return ((ArmEnhanceCost) obj).getCost();
        }
        return 0;
    }

    @Override
    public Object parseRow(String str) {
        return ArmEnhanceCost.parse(str);
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public long getPrimaryKey(Object obj) {
        return (long) ((ArmEnhanceCost) obj).getId();
    }

    @Override
    public long getSubKey(Object obj) {
        return packKey(((ArmEnhanceCost) obj).getLevel(), ((ArmEnhanceCost) obj).getStage());
    }
}
