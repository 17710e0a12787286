package com.branelia.sgqlz.uc.config;

// Rows of map_tile.csv, keyed by their first column.
public final class MapTileTable extends RawRowTable {

    @Override
    public final String getFileName() {
        return "map_tile.csv";
    }
}
