/*
 * Parses building level ranges into ShopStats, groups them by building id and orders each group by
 * min level, so getShopStats can walk one building's ranges from the lowest up.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.ShopStats;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.List;

/**
 * Building stats by level range from building_stats.csv. Columns: building id, label, min level,
 * max level, cost, bonus, count. Rows are grouped by building id and ordered by min level.
 */
public final class BuildingTable extends CsvTable {

    @Override
    public final Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        ShopStats stats = new ShopStats();
        stats.setId(TextUtil.readInt(sb));
        stats.setLabel(TextUtil.readString(sb));
        stats.setMin(TextUtil.readInt(sb));
        stats.setMax(TextUtil.readInt(sb));
        stats.setCost(TextUtil.readInt(sb));
        stats.setBonus(TextUtil.readInt(sb));
        stats.setCount(TextUtil.readInt(sb));
        return stats;
    }

    @Override
    public final String getFileName() {
        return "building_stats.csv";
    }

    @Override
    public final long getGroupKey(Object row) {
        return ((ShopStats) row).getId();
    }

    @Override
    public final long getSortKey(Object row) {
        return ((ShopStats) row).getMin();
    }

    // The building's row whose min..max range holds the level, or null.
    public final ShopStats getShopStats(int level, int buildingId) {
        // An unknown building gives an empty list and so null.
        List rows = getList(buildingId);
        for (int i = 0; i < rows.size(); i++) {
            ShopStats stats = (ShopStats) rows.get(i);
            // Both ends are inclusive and the first hit wins, so with overlapping ranges the one
            // with the lowest min level is returned; for example, ranges 1-10 and 11-20 give the
            // second for level 15 and null for level 25.
            if (stats.getMin() <= level && level <= stats.getMax()) {
                return stats;
            }
        }
        return null;
    }
}
