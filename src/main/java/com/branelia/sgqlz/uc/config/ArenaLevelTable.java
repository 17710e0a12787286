/*
 * Loads animation records through ConfigRecord.parseConfig, and CsvTable groups them by version
 * and orders each group by kind, so a lookup names both keys.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.ConfigRecord;

/**
 * Battle animation records from anim_record.csv, as ConfigRecord.parseConfig reads them. Rows are
 * keyed by their version (the row number) and, inside it, by kind (1 or 2, the side).
 */
public final class ArenaLevelTable extends CsvTable {

    @Override
    public final Object parseRow(String row) {
        return ConfigRecord.parseConfig(row);
    }

    @Override
    public final String getFileName() {
        return "anim_record.csv";
    }

    @Override
    public final long getGroupKey(Object row) {
        return ((ConfigRecord) row).getVersion();
    }

    @Override
    public final long getSortKey(Object row) {
        return ((ConfigRecord) row).getKind();
    }

    /**
     * Exact match on both keys through CsvTable.find: row is the version and side is the kind;
     * null when either is absent.
     */
    public final ConfigRecord getRecord(int row, int side) {
        return (ConfigRecord) find(row, side);
    }
}
