/*
 * Names the file only; parsing and keying by first field come from RawRowTable.
 */
package com.branelia.sgqlz.uc.config;

// Rows of prop_fief_territory.csv, keyed by their first column.
public final class PropFiefCache extends RawRowTable {

    @Override
    public final String getFileName() {
        return "prop_fief_territory.csv";
    }
}
