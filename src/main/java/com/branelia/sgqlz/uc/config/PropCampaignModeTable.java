/*
 * Turns each line of prop_campaign_mode.csv into a BattleMap cached under its map id.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.BattleMap;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class PropCampaignModeTable extends CsvCache {
    public static String fileName = "prop_campaign_mode.csv";

    @Override
    public final Object getKey(final Object value) {
        return ((BattleMap) value).getMapId();
    }

    @Override
    public final Object parseRow(final String line) {
        final StringBuilder sb = new StringBuilder(line);
        final BattleMap b = new BattleMap();
        // Twenty-six columns are consumed strictly left to right. Columns 5 and 6 both go to
        // setFlag, columns 19 and 23 are read and dropped, and columns 2, 20, 24 and 25 are parsed
        // as bytes.
        b.setType(TextUtil.removeCsvInt(sb));
        b.setIndex(TextUtil.removeCsvInt(sb));
        b.setCol(TextUtil.removeCsvByte(sb));
        b.setWidth(TextUtil.removeCsvInt(sb));
        b.setHeight(TextUtil.removeCsvInt(sb));
        b.setFlag(TextUtil.removeCsvInt(sb));
        b.setFlag(TextUtil.removeCsvInt(sb));
        b.setStartX(TextUtil.removeCsvInt(sb));
        b.setStartY(TextUtil.removeCsvInt(sb));
        b.setEndX(TextUtil.removeCsvInt(sb));
        b.setEndY(TextUtil.removeCsvInt(sb));
        b.setCount(TextUtil.removeCsvInt(sb));
        b.setDelay(TextUtil.removeCsvInt(sb));
        b.setMinLevel(TextUtil.removeCsvInt(sb));
        b.setMaxLevel(TextUtil.removeCsvInt(sb));
        b.setExtra(TextUtil.removeCsvInt(sb));
        // Column 16 supplies the map id that serves as this row's key.
        b.setMapId(TextUtil.removeCsvInt(sb));
        b.setImageName(TextUtil.removeCsv(sb));
        b.setDepth(TextUtil.removeCsvInt(sb));
        // Dropping column 19 keeps mode aligned on column 20.
        TextUtil.removeCsv(sb);
        b.setMode(TextUtil.removeCsvByte(sb));
        b.setTitle(TextUtil.removeCsv(sb));
        b.setDesc(TextUtil.removeCsv(sb));
        // Dropping column 23 keeps safe and the boss flag aligned on columns 24 and 25.
        TextUtil.removeCsv(sb);
        b.setSafe(TextUtil.removeCsvByte(sb));
        b.setBossFlag(TextUtil.removeCsvByte(sb));
        return b;
    }

    @Override
    public final String getFileName() {
        return fileName;
    }

}
