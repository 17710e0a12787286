package com.branelia.sgqlz.uc.config;

// Rows of city.csv, keyed by their first column.
public final class CityTable extends RawRowTable {

    @Override
    public final String getFileName() {
        return "city.csv";
    }
}
