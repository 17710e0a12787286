package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.TaskState;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Rows are grouped by id, with a sub id inside each group.
 */
public final class PropRouletteV1Table extends CsvTable {

    @Override
    public final Object parseRow(final String line) {
        final StringBuilder sb = new StringBuilder(line);
        final TaskState ts = new TaskState();
        ts.setColumn0(TextUtil.removeCsvByte(sb));
        ts.setColumn1(TextUtil.removeCsvInt(sb));
        ts.setColumn2(TextUtil.removeCsvByte(sb));
        // Column 3 is skipped so that column 4 lines up.
        TextUtil.removeCsv(sb);
        ts.setColumn4(TextUtil.removeCsv(sb));
        ts.setColumn5(TextUtil.removeCsvInt(sb));
        ts.setColumn6(TextUtil.removeCsvInt(sb));
        return ts;
    }

    @Override
    public final String getFileName() {
        return "prop_roulette_v1.csv";
    }

    @Override
    public final long getKey(Object row) {
        return ((TaskState) row).getId();
    }

    @Override
    public final long getSubKey(Object row) {
        return ((TaskState) row).getSubId();
    }

}
