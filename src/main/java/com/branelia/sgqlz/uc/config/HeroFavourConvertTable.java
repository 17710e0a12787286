/*
 * Loads hero_favour_convert.csv id and value pairs, keyed by id, and offers a static lookup of a
 * step's value through the shared CacheManager table.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.HeroFavourConvert;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class HeroFavourConvertTable extends CsvCache {
    /**
     * Only GameException is caught; after printing its stack trace the method returns 0, so a
     * failed lookup looks the same as a stored value of 0.
     */
    public static int getConvertValue(int step) {
        int value = 0;
        try {
            value = ((HeroFavourConvert) CacheManager.heroFavourConvertTable
                    .get(step)).getValue();
        } catch (GameException e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public final Object getKey(Object value) {
        return ((HeroFavourConvert) value).getId();
    }

    @Override
    public final Object parseRow(String row) {
        StringBuilder data = new StringBuilder(row);
        HeroFavourConvert entry = new HeroFavourConvert();
        entry.setId(TextUtil.readInt(data));
        entry.setValue(TextUtil.readInt(data));
        return entry;
    }

    @Override
    public final String getFileName() {
        return "hero_favour_convert.csv";
    }
}
