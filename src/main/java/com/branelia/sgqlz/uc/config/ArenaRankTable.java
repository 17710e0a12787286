/*
 * Names the file only; RawRowTable splits each row into fields and keys it.
 */
package com.branelia.sgqlz.uc.config;

// Rows of arena_rank.csv, keyed by their first column.
public final class ArenaRankTable extends RawRowTable {

    @Override
    public final String getFileName() {
        return "arena_rank.csv";
    }
}
