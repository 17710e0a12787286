/*
 * Turns each line of prop_campaign_spoils.csv into an Attributes2, and groups the rows by a key
 * packed from two columns, with a sub key from a third.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Attributes2;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.List;

public final class PropCampaignSpoilsTable extends LazyLoadTable {
    public static String fileName = "prop_campaign_spoils.csv";

    @Override
    public final Object parseRow(final String line) {
        final StringBuilder sb = new StringBuilder(line);
        final Attributes2 a = new Attributes2();
        a.setHp(TextUtil.removeCsvInt(sb));
        a.setMp(TextUtil.removeCsvInt(sb));
        a.setAtk(TextUtil.removeCsvInt(sb));
        a.setDef(TextUtil.removeCsvInt(sb));
        a.setSpeed(TextUtil.removeCsvInt(sb));
        // Columns 5 and 7 to 10 are skipped so that count (6) and rate (11) line up.
        TextUtil.removeCsv(sb);
        a.setCrit(TextUtil.removeCsvInt(sb));
        TextUtil.removeCsv(sb);
        TextUtil.removeCsv(sb);
        TextUtil.removeCsv(sb);
        TextUtil.removeCsv(sb);
        a.setDodge(TextUtil.removeCsvInt(sb));
        return a;
    }

    /**
     * Packs columns 1 and 2 (the mp and atk fields) into one long key, and uses column 0 as the
     * sub key.
     */
    @Override
    public final long getKey(final Object value) {
        return packKey(((Attributes2) value).getMp(),
                ((Attributes2) value).getAtk());
    }

    @Override
    public final long getSubKey(final Object value) {
        return ((Attributes2) value).getHp();
    }

    /**
     * Uses the same packing as getKey, so section matches column 1 and drop matches column 2. The
     * list holds every row that shares that pair.
     */
    public final List getSpoils(final int section, final int drop) {
        return getList(packKey(section, drop));
    }

    @Override
    public final String getFileName() {
        return fileName;
    }
}
