/*
 * Maps building_status.csv into a CsvCache of BuildingStatusRow objects keyed by id. parseRow
 * turns one line into a row, and getKey supplies the key the cache stores that row under.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.BuildingStatusRow;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class BuildingStatusTable extends CsvCache {
    @Override
    public Object getKey(Object obj) {
        return ((BuildingStatusRow) obj).getId();
    }

    @Override
    public Object parseRow(String line) {
        StringBuilder sb = new StringBuilder(line);
        // Three integer columns are read in the order id, status, value from one shared builder,
        // so the order of the calls must match the file's column order.
        BuildingStatusRow buildingStatus = new BuildingStatusRow();
        buildingStatus.setId(TextUtil.nextInt(sb));
        buildingStatus.setStatus(TextUtil.nextInt(sb));
        buildingStatus.setValue(TextUtil.nextInt(sb));
        return buildingStatus;
    }

    @Override
    public String getFileName() {
        return "building_status.csv";
    }
}
