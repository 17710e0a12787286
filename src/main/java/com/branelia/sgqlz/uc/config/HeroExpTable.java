package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.RawStats;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Raw stat rows from hero_raw_stats.csv, kept in file order. Columns: politics, hp, attack,
 * defense, speed, intellect, command, luck.
 */
public final class HeroExpTable extends CsvTable {

    @Override
    public final Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        RawStats stats = new RawStats();
        stats.setRawPolitics(TextUtil.readInt(sb));
        stats.setRawHp(TextUtil.readInt(sb));
        stats.setRawAttack(TextUtil.readInt(sb));
        stats.setRawDefense(TextUtil.readInt(sb));
        stats.setRawSpeed(TextUtil.readInt(sb));
        stats.setRawIntellect(TextUtil.readInt(sb));
        stats.setRawCommand(TextUtil.readInt(sb));
        stats.setRawLuck(TextUtil.readInt(sb));
        return stats;
    }

    @Override
    public final String getFileName() {
        return "hero_raw_stats.csv";
    }
}
