package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Schedule;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Rows are Schedule records; each row is read in column order as kind, sub kind, value and count.
 */
public final class VipRewardTable extends CsvTable {
    @Override
    public Object parseRow(String line) {
        Schedule sch = new Schedule();
        StringBuilder buffer = new StringBuilder(line);
        sch.setKind(TextUtil.readByte(buffer));
        sch.setSubKind(TextUtil.readByte(buffer));
        sch.setValue(TextUtil.readInt(buffer));
        sch.setCount(TextUtil.readInt(buffer));
        return sch;
    }

    @Override
    public String getFileName() {
        return "vip_rewards.csv";
    }

    /**
     * Rows are grouped under their VIP level column, so several rows may share one primary key.
     */
    @Override
    public long getPrimaryKey(Object obj) {
        return ((Schedule) obj).getKind();
    }

    /**
     * The sub key packs the reward type and reward id together, so a lookup needs both parts to
     * match.
     */
    @Override
    public long getSubKey(Object obj) {
        return packKey(((Schedule) obj).getSubKind(), ((Schedule) obj).getValue());
    }
}
