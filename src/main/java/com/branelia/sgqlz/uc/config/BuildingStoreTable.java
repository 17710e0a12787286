/*
 * Registers building_store.csv as a LazyDataTable of BuildingStoreRow entries keyed by their id,
 * with line parsing left entirely to BuildingStoreRow.parse.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.BuildingStoreRow;

public final class BuildingStoreTable extends LazyDataTable {
    @Override
    public Object getKey(Object obj) {
        return ((BuildingStoreRow) obj).getId();
    }

    @Override
    public Object parseRow(String line) {
        return BuildingStoreRow.parse(line);
    }

    @Override
    public String getFileName() {
        return "building_store.csv";
    }
}
