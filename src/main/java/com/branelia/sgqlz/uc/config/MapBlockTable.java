package com.branelia.sgqlz.uc.config;

// Rows of map_block.csv, keyed by their first column.
public final class MapBlockTable extends RawRowTable {

    @Override
    public final String getFileName() {
        return "map_block.csv";
    }
}
