/*
 * Builds a ranking row for display from a RankBrief and keeps the source army and world object
 * with it. create fills in the name, an icon file name packed from two numbers, a subtitle looked
 * up in the rank table and a single long counter. describe formats that counter for a RankRow, and
 * getDisplayName joins name and subtitle.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.RankBrief;
import com.branelia.sgqlz.uc.util.BinaryIo;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.config.CacheManager;

public final class RankEntry {
    private String name;

    private String iconPath;

    private long kills;

    private String subtitle;

    private ArmyInfo source;

    private WorldObjectInfo info;

    public static RankEntry create(RankBrief brief,
                                   ArmyInfo source, WorldObjectInfo info) {
        RankEntry entry = new RankEntry();
        entry.source = source;
        entry.name = brief.getTitle();
        entry.iconPath = BinaryIo.packInts(brief.getIndex()
                .intValue(), brief.getWins().intValue())
                + ".png";
        entry.subtitle = CacheManager.rankTable.loadFile(
                brief.getLosses().intValue()).getName();
        entry.kills = brief.getPoints();
        entry.info = info;
        return entry;
    }

    public final WorldObjectInfo getInfo() {
        return this.info;
    }

    public final String describe(RankRow row) {
        String str = "";
        // Row ids 4, 1 and 3 select the format, and any other id returns an empty string. For id 1
        // the counter is used as an id into vipTable.
        switch(row.getId()) {
            case 4:
                str = "等级: #lv#"
                        + TextUtil.numberImage("v", (int)this.kills);
                break;
            case 1:
                str = "VIP等级: #player_vip#"
                        + TextUtil.numberImage("v", CacheManager.vipTable
                        .findById((int)this.kills).getLevel());
                break;
            case 3:
                StringBuilder builder = new StringBuilder();
                builder.append("总杀敌: #arm#");
                long value = this.kills;
                StringBuffer buffer = new StringBuffer();
                // Example: 123456789 becomes 1 followed by the hundred-million unit, then 2345
                // followed by the ten-thousand unit, then 6789. A value of 0 prints 0 because the
                // buffer is still empty.
                if (value >= 100000000L) {
                    buffer.append(value / 100000000L);
                    buffer.append("亿");
                    value %= 100000000L;
                }
                if (value > 10000L) {
                    buffer.append(value / 10000L);
                    buffer.append("万");
                    value %= 10000L;
                }
                if ((value != 0L) || (buffer.length() == 0))
                    buffer.append(value);
                builder.append(buffer.toString());
                str = builder.toString();
                break;
        }
        return str;
    }

    public final ArmyInfo getSource() {
        return this.source;
    }

    public final String getDisplayName() {
        // Example: name Alpha with subtitle Beta gives Alpha(Beta), while an empty subtitle
        // returns the name alone.
        return TextUtil.isEmpty(this.subtitle) ? this.name :
                new StringBuilder(String.valueOf(this.name)).append("(")
                        .append(this.subtitle).append(")").toString();
    }
}
