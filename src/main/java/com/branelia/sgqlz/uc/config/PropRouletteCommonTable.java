/*
 * Reads prop_roulette_common_v1.csv for three pairs of rate and weight. The values are kept in
 * fields rather than in row objects, and are handed out by index 1 to 3.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.util.TextUtil;

public final class PropRouletteCommonTable extends CsvCache {

    private int rate1;
    private int rate2;
    private int rate3;
    private int weight1;
    private int weight2;
    private int weight3;

    /**
     * Returns rate1, rate2 or rate3 for a w of 1, 2 or 3, and 0 for any other w.
     */
    public final int loadFile(final int w) {
        final int result = 0;
        if (w == 1) {
            return rate1;
        } else if (w == 2) {
            return rate2;
        } else if (w == 3) {
            return rate3;
        }
        return result;
    }

    /**
     * Same lookup for the weights; a w outside 1 to 3 gives 0.
     */
    public final int getWeight(final int w) {
        final int result = 0;
        if (w == 1) {
            return weight1;
        } else if (w == 2) {
            return weight2;
        } else if (w == 3) {
            return weight3;
        }
        return result;
    }

    @Override
    public final Object getKey(final Object value) {
        // Every row gets the same key, the file name.
        return "prop_roulette_common_v1.csv";
    }

    @Override
    public final Object parseRow(final String line) {
        final StringBuilder sb = new StringBuilder(line);
        // Each parsed line overwrites all six fields, so the values from the last line read
        // remain. The columns alternate rate, then weight.
        rate1 = TextUtil.removeCsvInt(sb);
        weight1 = TextUtil.removeCsvInt(sb);
        rate2 = TextUtil.removeCsvInt(sb);
        weight2 = TextUtil.removeCsvInt(sb);
        rate3 = TextUtil.removeCsvInt(sb);
        weight3 = TextUtil.removeCsvInt(sb);
        return line;
    }

    @Override
    public final String getFileName() {
        return "prop_roulette_common_v1.csv";
    }

}
