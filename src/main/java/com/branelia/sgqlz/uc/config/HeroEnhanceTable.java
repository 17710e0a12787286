/*
 * Parses hero_enhance1.csv into HeroEnhance rows. For the group that getList returns for a given
 * byte, it finds the first row whose start to end level range contains a level.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.HeroEnhance;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;
import java.util.List;

public final class HeroEnhanceTable extends CsvTable {

    public final HeroEnhance findEnhance(int level, byte speHero) {
        List heros = getList(speHero);
        for (Iterator iterator = heros.iterator(); iterator.hasNext();) {
			HeroEnhance heroEnhance = (HeroEnhance) iterator.next();
            // Both bounds are inclusive, so a row spanning 10 to 19 matches both 10 and 19. Rows
            // are tested in list order, so with overlapping ranges the first one wins; null means
            // no range covers the level.
            if (heroEnhance.getStartLevel() <= level && heroEnhance.getEndLevel() >= level) {
                return heroEnhance;
            }
        }
        return null;
    }

    @Override
    public final Object parseRow(String row) {
        StringBuilder data = new StringBuilder(row);
        HeroEnhance cfg = new HeroEnhance();
        cfg.setId(TextUtil.readByte(data));
        cfg.setCol2(TextUtil.readInt(data));
        cfg.setCol3(TextUtil.readInt(data));
        cfg.setCol4(TextUtil.readInt(data));
        cfg.setCol5(TextUtil.readInt(data));
        cfg.setCol6(TextUtil.readInt(data));
        // The seventh column is read as a byte and stored as the level that getLevel reports to
        // the CsvTable base.
        cfg.setLevel(TextUtil.readByte(data));
        cfg.setCol8(TextUtil.readInt(data));
        cfg.setCol9(TextUtil.readInt(data));
        return cfg;
    }

    @Override
    public final String getFileName() {
        return "hero_enhance1.csv";
    }

    @Override
    public final long getLevel(Object value) {
        return ((HeroEnhance) value).getLevel();
    }

    /**
     * Reports the row's start level as its value, not a separate column.
     */
    @Override
    public final long getValue(Object value) {
        return ((HeroEnhance) value).getStartLevel();
    }
}
