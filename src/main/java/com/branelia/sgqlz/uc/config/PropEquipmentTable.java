/*
 * Turns each line of prop_equipment.csv into an Equipment2 cached under its id from column 0.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Equipment2;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class PropEquipmentTable extends CsvCache {
    public static String fileName = "prop_equipment.csv";

    @Override
    public final Object getKey(final Object value) {
        return ((Equipment2) value).getId();
    }

    @Override
    public final Object parseRow(final String line) {
        final Equipment2 em = new Equipment2();
        final StringBuilder sb = new StringBuilder(line);
        // Nineteen columns are consumed strictly left to right, so the setter order must match the
        // file's column order exactly. Columns 1, 6, 10, 11 and 12 are parsed as bytes, columns 2,
        // 4, 5, 13, 14, 15 and 18 stay text, and the rest are ints.
        em.setId(TextUtil.removeCsvInt(sb));
        em.setType(TextUtil.removeCsvByte(sb));
        em.setTitle(TextUtil.removeCsv(sb));
        em.setPrice(TextUtil.removeCsvInt(sb));
        em.setIcon(TextUtil.removeCsv(sb));
        em.setDesc(TextUtil.removeCsv(sb));
        em.setGrade(TextUtil.removeCsvByte(sb));
        em.setStr(TextUtil.removeCsvInt(sb));
        em.setAgi(TextUtil.removeCsvInt(sb));
        em.setIntel(TextUtil.removeCsvInt(sb));
        em.setFlagA(TextUtil.removeCsvByte(sb));
        em.setFlagB(TextUtil.removeCsvByte(sb));
        em.setQuality(TextUtil.removeCsvByte(sb));
        em.setExtraName(TextUtil.removeCsv(sb));
        em.setExtraDesc(TextUtil.removeCsv(sb));
        em.setExtraTip(TextUtil.removeCsv(sb));
        em.setSlot(TextUtil.removeCsvInt(sb));
        em.setCost(TextUtil.removeCsvInt(sb));
        em.setTag(TextUtil.removeCsv(sb));
        return em;
    }

    @Override
    public final String getFileName() {
        return fileName;
    }

}
