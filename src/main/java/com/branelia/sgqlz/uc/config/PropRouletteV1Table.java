/*
 * Turns each line of prop_roulette_v1.csv into a TaskState, filed by type with the count as the
 * sub key.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.TaskState;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class PropRouletteV1Table extends CsvTable {

    @Override
    public final Object parseRow(final String line) {
        final StringBuilder sb = new StringBuilder(line);
        final TaskState ts = new TaskState();
        // Columns 0 and 2 are parsed as bytes and column 1 as an int. Together, type and count
        // identify a row.
        ts.setType(TextUtil.removeCsvByte(sb));
        ts.setCount(TextUtil.removeCsvInt(sb));
        ts.setState(TextUtil.removeCsvByte(sb));
        // Column 3 is skipped so that the icon name (column 4) lines up.
        TextUtil.removeCsv(sb);
        ts.setDesc(TextUtil.removeCsv(sb));
        // Columns 5 and 6 fill progress and total as ints.
        ts.setProgress(TextUtil.removeCsvInt(sb));
        ts.setTotal(TextUtil.removeCsvInt(sb));
        return ts;
    }

    @Override
    public final String getFileName() {
        return "prop_roulette_v1.csv";
    }

    @Override
    public final long getKey(Object row) {
        return ((TaskState) row).getType();
    }

    @Override
    public final long getSubKey(Object row) {
        return ((TaskState) row).getCount();
    }

}
