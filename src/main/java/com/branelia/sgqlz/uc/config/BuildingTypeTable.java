/*
 * Loads building_type.csv into a CsvCache of BuildingTypeRow objects keyed by their short id, and
 * hands out the whole set as a fresh list.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.BuildingTypeRow;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public final class BuildingTypeTable extends CsvCache {
    @Override
    public Object getKey(Object obj) {
        return ((BuildingTypeRow) obj).getId();
    }

    @Override
    public Object parseRow(String line) {
        StringBuilder sb = new StringBuilder(line);
        BuildingTypeRow bt = new BuildingTypeRow();
        bt.setId(TextUtil.nextShort(sb));
        bt.setName(TextUtil.nextString(sb));
        bt.setDescription(TextUtil.nextString(sb));
        bt.setIcon(TextUtil.nextString(sb));
        bt.setImage(TextUtil.nextString(sb));
        bt.setCategory(TextUtil.nextInt(sb));
        // Max level goes through Integer.valueOf, so a column that is not a plain integer throws
        // NumberFormatException and the line fails to parse.
        bt.setMaxLevel(Integer.valueOf(TextUtil.nextString(sb)).intValue());
        return bt;
    }

    @Override
    public String getFileName() {
        return "building_type.csv";
    }

    @Override
    public List getAll() {
        // A new list is filled from the cached values, so callers may reorder or change it without
        // touching the cache itself.
        List list = new ArrayList();
        list.addAll(entries.values());
        return list;
    }
}
