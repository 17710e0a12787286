/*
 * Turns each line of prop_roulette_item.csv into a Ratio of two int columns, cached under the base
 * value from column 0.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Ratio;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class PropRouletteItemTable extends CsvCache {

    @Override
    public final Object getKey(final Object value) {
        return ((Ratio) value).getBase();
    }

    @Override
    public final Object parseRow(final String line) {
        final Ratio ratio = new Ratio();
        final StringBuilder sb = new StringBuilder(line);
        ratio.setBase(TextUtil.removeCsvInt(sb));
        // Column 1 is stored as the raw value.
        ratio.setRaw(TextUtil.removeCsvInt(sb));
        return ratio;
    }

    @Override
    public final String getFileName() {
        return "prop_roulette_item.csv";
    }

}
