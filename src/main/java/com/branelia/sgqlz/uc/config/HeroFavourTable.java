/*
 * Loads hero_favour.csv rows of id, two favour amounts and a value, keyed by id. It offers static
 * lookups through the shared CacheManager table and a running total of one favour column up to a
 * step.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.HeroFavour;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class HeroFavourTable extends CsvCache {
    /**
     * Returns the entry's value, or 0 after printing the stack trace when the cache get throws
     * GameException.
     */
    public static int getFavourValue(int step) {
        int value = 0;
        try {
            value = ((HeroFavour) CacheManager.heroFavourTable.get(step)).getValue();
        } catch (GameException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The same lookup but returns the whole entry, or null after a GameException.
     */
    public static HeroFavour getFavourEntry(int step) {
        HeroFavour value = null;
        try {
            value = (HeroFavour) CacheManager.heroFavourTable.get(step);
        } catch (GameException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Adds favourOne for type 1 or favourTwo for type 2 over ids 0 through step inclusive,
     * skipping ids with no entry; any other type yields 0. Example: with favourOne values 5, 10
     * and 20 at ids 0, 1 and 2, sumFavour(1, 1) returns 15.
     */
    public final int sumFavour(int step, int type) {
        int cultureSum = 0;
        // An empty table returns 0 at once.
        if(entries.size() == 0 || entries == null){
			return 0;
		}
        for (int index = 0; index <= step; ++index) {
            HeroFavour entry = (HeroFavour) entries.get(index);
            if (entry != null) {
                if (type == 1) {
                    cultureSum += entry.getFavourOne();
                } else if (type == 2) {
                    cultureSum += entry.getFavourTwo();
                }
            }

        }

        return cultureSum;
    }

    @Override
    public final Object getKey(Object value) {
        return ((HeroFavour) value).getId();
    }

    @Override
    public final Object parseRow(String row) {
        StringBuilder data = new StringBuilder(row);
        HeroFavour entry = new HeroFavour();
        entry.setId(TextUtil.readInt(data));
        entry.setFavourOne(TextUtil.readInt(data));
        entry.setFavourTwo(TextUtil.readInt(data));
        entry.setValue(TextUtil.readInt(data));
        return entry;
    }

    @Override
    public final String getFileName() {
        return "hero_favour.csv";
    }

	
}
