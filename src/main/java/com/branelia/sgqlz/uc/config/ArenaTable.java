package com.branelia.sgqlz.uc.config;

// Rows of arena.csv, keyed by their first column.
public final class ArenaTable extends RawRowTable {

    @Override
    public final String getFileName() {
        return "arena.csv";
    }
}
