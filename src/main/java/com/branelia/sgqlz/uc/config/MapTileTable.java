/*
 * Parses link rows into CombatStats and groups them by the attack field, which holds the first
 * column.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.CombatStats;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Combat stat links from map_tile.csv, grouped by their first column. Columns in CombatStats order:
 * attack (the id), defense, speed, hit, dodge, crit (the effect id it leads to), resist, heal.
 */
public final class MapTileTable extends CsvTable {

    @Override
    public final Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        CombatStats stats = new CombatStats();
        stats.setAttack(TextUtil.readInt(sb));
        stats.setDefense(TextUtil.readInt(sb));
        stats.setSpeed(TextUtil.readInt(sb));
        stats.setHit(TextUtil.readInt(sb));
        stats.setDodge(TextUtil.readInt(sb));
        // crit is read sixth and names the effect group in MapFeatureTable.
        stats.setCrit(TextUtil.readInt(sb));
        stats.setResist(TextUtil.readInt(sb));
        stats.setHeal(TextUtil.readInt(sb));
        return stats;
    }

    @Override
    public final String getFileName() {
        return "map_tile.csv";
    }

    @Override
    public final long getGroupKey(Object row) {
        // The second key stays at the default 0, so each group keeps file order; getList(id) is
        // the usual lookup, and find(id, 0) returns the group's first row.
        return ((CombatStats) row).getAttack();
    }
}
