package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Equipment2;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Rows are keyed by id; 19 columns are read in order.
 */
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
        // Int, byte and text readers must match each column's type in the file.
        em.setColumn0(TextUtil.removeCsvInt(sb));
        em.setColumn1(TextUtil.removeCsvByte(sb));
        em.setColumn2(TextUtil.removeCsv(sb));
        em.setColumn3(TextUtil.removeCsvInt(sb));
        em.setColumn4(TextUtil.removeCsv(sb));
        em.setColumn5(TextUtil.removeCsv(sb));
        em.setColumn6(TextUtil.removeCsvByte(sb));
        em.setColumn7(TextUtil.removeCsvInt(sb));
        em.setColumn8(TextUtil.removeCsvInt(sb));
        em.setColumn9(TextUtil.removeCsvInt(sb));
        em.setColumn10(TextUtil.removeCsvByte(sb));
        em.setColumn11(TextUtil.removeCsvByte(sb));
        em.setColumn12(TextUtil.removeCsvByte(sb));
        em.setColumn13(TextUtil.removeCsv(sb));
        em.setColumn14(TextUtil.removeCsv(sb));
        em.setColumn15(TextUtil.removeCsv(sb));
        em.setColumn16(TextUtil.removeCsvInt(sb));
        em.setColumn17(TextUtil.removeCsvInt(sb));
        em.setColumn18(TextUtil.removeCsv(sb));
        return em;
    }

    @Override
    public final String getFileName() {
        return fileName;
    }

}
