package com.branelia.sgqlz.uc.config;

// Rows of map_feature.csv, keyed by their first column.
public final class MapFeatureTable extends RawRowTable {

    @Override
    public final String getFileName() {
        return "map_feature.csv";
    }
}
