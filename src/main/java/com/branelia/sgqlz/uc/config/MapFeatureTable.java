/*
 * Parses effect rows into BonusStats; the first column lands in hpBonus and becomes the group key.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.BonusStats;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Effect rows from map_feature.csv, grouped by effect id. Columns: effect id, kind (7 a stat bonus,
 * 6 a link to combat stats), target (the stat type, or the linked id), mode (1 flat, 2 percent, 3
 * base), value, extra.
 */
public final class MapFeatureTable extends CsvTable {

    @Override
    public final Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        BonusStats stats = new BonusStats();
        stats.setHpBonus(TextUtil.readInt(sb));
        stats.setAtkBonus(TextUtil.readInt(sb));
        stats.setDefBonus(TextUtil.readInt(sb));
        stats.setSpdBonus(TextUtil.readInt(sb));
        stats.setCritBonus(TextUtil.readInt(sb));
        stats.setDodgeBonus(TextUtil.readInt(sb));
        return stats;
    }

    @Override
    public final String getFileName() {
        return "map_feature.csv";
    }

    @Override
    public final long getGroupKey(Object row) {
        // No second key is overridden, so every row's second key is 0. Each group keeps file
        // order, find(id, 0) gives its first row and getRange(id, 0) gives its last.
        return ((BonusStats) row).getHpBonus();
    }
}
