/*
 * Maps hero_evolve.csv rows to HeroEvolve objects on the LazyDataTable base, keyed by their first
 * column, the level. Each row holds thirteen ints read in order from one shared builder, so the
 * setter calls must stay in the file's column order.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.HeroEvolve;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class HeroEvolveTable extends LazyDataTable {
    @Override
    public final Object getKey(Object value) {
        return ((HeroEvolve)value).getLevel();
    }

    @Override
    public final Object parseRow(String row) {
        StringBuilder data = new StringBuilder(row);
        HeroEvolve entry = new HeroEvolve();
        // The level read here is the same value getKey returns, so the first column must be unique
        // per row for every row to stay reachable.
        entry.setLevel(TextUtil.readInt(data));
        entry.setCol2(TextUtil.readInt(data));
        entry.setCol3(TextUtil.readInt(data));
        entry.setCol4(TextUtil.readInt(data));
        entry.setCol5(TextUtil.readInt(data));
        entry.setCol6(TextUtil.readInt(data));
        entry.setCol7(TextUtil.readInt(data));
        entry.setCol8(TextUtil.readInt(data));
        entry.setCol9(TextUtil.readInt(data));
        entry.setCol10(TextUtil.readInt(data));
        entry.setCol11(TextUtil.readInt(data));
        entry.setCol12(TextUtil.readInt(data));
        entry.setCol13(TextUtil.readInt(data));
        return entry;
    }

    @Override
    public final String getFileName() {
        return "hero_evolve.csv";
    }
}
