/*
 * Loads hero_devour_exp.csv rows of level then exp into HeroDevourExp objects. getKey keys each
 * row by its level, so a cache lookup takes a level and yields that level's exp row.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.HeroDevourExp;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class HeroDevourExpTable extends CsvCache {

    @Override
    public final Object getKey(Object value) {
        return ((HeroDevourExp)value).getLevel();
    }

    @Override
    public final Object parseRow(String row) {
        StringBuilder data = new StringBuilder(row);
        HeroDevourExp entry = new HeroDevourExp();
        entry.setLevel(TextUtil.readInt(data));
        entry.setExp(TextUtil.readInt(data));
        return entry;
    }

    @Override
    public final String getFileName() {
        return "hero_devour_exp.csv";
    }
}
