/*
 * Turns each line of prop_campaign.csv into a Unit2 cached under its id.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Unit2;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class PropCampaignTable extends CsvCache {
    public static String fileName = "prop_campaign.csv";

    @Override
    public final Object getKey(final Object value) {
        return ((Unit2) value).getId();
    }

    @Override
    public final Object parseRow(final String line) {
        final StringBuilder sb = new StringBuilder(line);
        final Unit2 unit = new Unit2();
        // Reads six columns in order: id, level, name, icon, description and star. Id, level and
        // star are ints, and the middle three stay text.
        unit.setId(TextUtil.removeCsvInt(sb));
        unit.setLevel(TextUtil.removeCsvInt(sb));
        unit.setName(TextUtil.removeCsv(sb));
        unit.setIcon(TextUtil.removeCsv(sb));
        unit.setDesc(TextUtil.removeCsv(sb));
        unit.setStar(TextUtil.removeCsvInt(sb));
        return unit;
    }

    @Override
    public final String getFileName() {
        return fileName;
    }

}
