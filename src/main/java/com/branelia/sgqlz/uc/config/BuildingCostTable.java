/*
 * Names the file only; RawRowTable does the parsing and the keying by first field.
 */
package com.branelia.sgqlz.uc.config;

// Rows of building_cost.csv, keyed by their first column.
public final class BuildingCostTable extends RawRowTable {

    @Override
    public final String getFileName() {
        return "building_cost.csv";
    }
}
