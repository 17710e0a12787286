/*
 * Supplies only the file name; loading and row keying come from RawRowTable.
 */
package com.branelia.sgqlz.uc.config;

// Rows of treasure.csv, keyed by their first column.
public final class TreasureTable extends RawRowTable {

    @Override
    public final String getFileName() {
        return "treasure.csv";
    }
}
