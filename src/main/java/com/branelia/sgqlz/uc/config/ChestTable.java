/*
 * Parses each gear row into an EquipStat and stores it by id; CsvCache supplies the loading and
 * lookup.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.EquipStat;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Gear stats from equip_stat.csv, keyed by id. Columns: id, name, desc, icon, attack, defense, hp,
 * speed, rate, bonus.
 */
public final class ChestTable extends CsvCache {

    @Override
    public final Object getKey(Object value) {
        // Boxed as an Integer, so lookups must pass an Integer key, not a Long.
        return Integer.valueOf(((EquipStat) value).getId());
    }

    @Override
    public final Object parseRow(String row) {
        // The reads consume sb from the front, three strings and then six ints, so their order
        // must match the file's columns.
        StringBuilder sb = new StringBuilder(row);
        EquipStat stat = new EquipStat();
        stat.setId(TextUtil.readInt(sb));
        stat.setName(TextUtil.readString(sb));
        stat.setDesc(TextUtil.readString(sb));
        stat.setIcon(TextUtil.readString(sb));
        stat.setAttack(TextUtil.readInt(sb));
        stat.setDefense(TextUtil.readInt(sb));
        stat.setHp(TextUtil.readInt(sb));
        stat.setSpeed(TextUtil.readInt(sb));
        stat.setRate(TextUtil.readInt(sb));
        stat.setBonus(TextUtil.readInt(sb));
        return stat;
    }

    @Override
    public final String getFileName() {
        return "equip_stat.csv";
    }
}
