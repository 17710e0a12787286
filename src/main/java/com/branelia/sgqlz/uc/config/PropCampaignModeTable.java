package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.BattleMap;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Rows are keyed by id, and fields must be read in this exact order.
 */
public final class PropCampaignModeTable extends CsvCache {
    public static String fileName = "prop_campaign_mode.csv";

    @Override
    public final Object getKey(final Object value) {
        return ((BattleMap) value).getId();
    }

    @Override
    public final Object parseRow(final String line) {
        final StringBuilder sb = new StringBuilder(line);
        final BattleMap b = new BattleMap();
        b.setColumn0(TextUtil.removeCsvInt(sb));
        b.setColumn1(TextUtil.removeCsvInt(sb));
        b.setColumn2(TextUtil.removeCsvByte(sb));
        b.setColumn3(TextUtil.removeCsvInt(sb));
        b.setColumn4(TextUtil.removeCsvInt(sb));
        b.setColumn5(TextUtil.removeCsvInt(sb));
        // Column 5 is set twice, so the value read from column 6 replaces the one from column 5.
        b.setColumn5(TextUtil.removeCsvInt(sb));
        b.setColumn7(TextUtil.removeCsvInt(sb));
        b.setColumn8(TextUtil.removeCsvInt(sb));
        b.setColumn9(TextUtil.removeCsvInt(sb));
        b.setColumn10(TextUtil.removeCsvInt(sb));
        b.setColumn11(TextUtil.removeCsvInt(sb));
        b.setColumn12(TextUtil.removeCsvInt(sb));
        b.setColumn13(TextUtil.removeCsvInt(sb));
        b.setColumn14(TextUtil.removeCsvInt(sb));
        b.setColumn15(TextUtil.removeCsvInt(sb));
        b.setColumn16(TextUtil.removeCsvInt(sb));
        b.setColumn17(TextUtil.removeCsv(sb));
        b.setColumn18(TextUtil.removeCsvInt(sb));
        // Columns 19 and 23 are skipped so the following columns keep their positions.
        TextUtil.removeCsv(sb);
        b.setColumn20(TextUtil.removeCsvByte(sb));
        b.setColumn21(TextUtil.removeCsv(sb));
        b.setColumn22(TextUtil.removeCsv(sb));
        TextUtil.removeCsv(sb);
        b.setColumn24(TextUtil.removeCsvByte(sb));
        b.setColumn25(TextUtil.removeCsvByte(sb));
        return b;
    }

    @Override
    public final String getFileName() {
        return fileName;
    }

}
