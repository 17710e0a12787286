/*
 * Parses hero_aptitude.csv rows into Aptitude objects and picks the highest-scoring row from those
 * that the CsvTable base's getList returns for a level. parseRow reads an int id, a byte level, a
 * byte value and then twenty int columns, all from one shared builder in file column order.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Aptitude;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;
import java.util.List;

public final class HeroAptitudeTable extends CsvTable {
    /**
     * Public, static and not final, so getFileName returns whatever this holds at the time of the
     * call.
     */
    public static String fileName = "hero_aptitude.csv";

    /**
     * Walks getList(level) and keeps the row with the greatest score; the strict less-than keeps
     * the earlier row on ties, so scores 5, 9, 9 return the first 9. An empty list returns null.
     */
    public final Aptitude findBestByLevel(int level) {
        List list = getList(level);
        Aptitude temp = null;
        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			Aptitude item = (Aptitude) iterator.next();
            if (temp == null)
                temp = item;
            else if (temp.getScore() < item.getScore())
                temp = item;
        }

        return temp;
    }

    @Override
    public final Object parseRow(String row) {
        StringBuilder data = new StringBuilder(row);
        Aptitude cfg = new Aptitude();
        cfg.setId(TextUtil.readInt(data));
        cfg.setLevel(TextUtil.readByte(data));
        cfg.setValue(TextUtil.readByte(data));
        // Col4 through col23 are read as plain ints in order, and the count must match the file or
        // every later field shifts.
        cfg.setCol4(TextUtil.readInt(data));
        cfg.setCol5(TextUtil.readInt(data));
        cfg.setCol6(TextUtil.readInt(data));
        cfg.setCol7(TextUtil.readInt(data));
        cfg.setCol8(TextUtil.readInt(data));
        cfg.setCol9(TextUtil.readInt(data));
        cfg.setCol10(TextUtil.readInt(data));
        cfg.setCol11(TextUtil.readInt(data));
        cfg.setCol12(TextUtil.readInt(data));
        cfg.setCol13(TextUtil.readInt(data));
        cfg.setCol14(TextUtil.readInt(data));
        cfg.setCol15(TextUtil.readInt(data));
        cfg.setCol16(TextUtil.readInt(data));
        cfg.setCol17(TextUtil.readInt(data));
        cfg.setCol18(TextUtil.readInt(data));
        cfg.setCol19(TextUtil.readInt(data));
        cfg.setCol20(TextUtil.readInt(data));
        cfg.setCol21(TextUtil.readInt(data));
        cfg.setCol22(TextUtil.readInt(data));
        cfg.setCol23(TextUtil.readInt(data));
        return cfg;
    }

    @Override
    public final String getFileName() {
        return fileName;
    }

    /**
     * Gives the CsvTable base the row's level, widened to long.
     */
    @Override
    public final long getLevel(Object value) {
        return ((Aptitude) value).getLevel();
    }

    /**
     * Gives the CsvTable base the row's value column, widened to long.
     */
    @Override
    public final long getValue(Object value) {
        return ((Aptitude) value).getValue();
    }
}
