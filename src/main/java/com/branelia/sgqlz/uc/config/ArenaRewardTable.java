/*
 * Maps a rank onto a reward row whose Left and Top columns bound a rank range, and converts that
 * row's Right column into an amount.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.BoundsRect;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;

public final class ArenaRewardTable extends CsvTable {
    public static String fileName = "arena_reward.csv";

    /**
     * Returns the first row, in row order, whose inclusive range Left..Top contains the rank, or
     * null when no row does.
     */
    public BoundsRect findRewardByRange(int rank) {
        Iterator it = this.rows.iterator();
        while (it.hasNext()) {
            BoundsRect obj = (BoundsRect) it.next();
            if (obj.getLeft() <= rank && obj.getTop() >= rank) {
                return obj;
            }
        }
        return null;
    }

    @Override
    public Object parseRow(String line) {
        BoundsRect obj = new BoundsRect();
        StringBuilder sb = new StringBuilder(line);
        obj.setLeft(TextUtil.readInt(sb));
        obj.setTop(TextUtil.readInt(sb));
        obj.setRight(TextUtil.readInt(sb));
        obj.setBottom(TextUtil.readInt(sb));
        return obj;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public long getPrimaryKey(Object obj) {
        return (long) ((BoundsRect) obj).getLeft();
    }

    @Override
    public long getSubKey(Object obj) {
        return (long) ((BoundsRect) obj).getTop();
    }

    public int getRewardAmount(int rank) {
        int amountPerSecond = CacheManager.dictTable.getInt(1514, 4);
        int amount = 0;
        BoundsRect reward = findRewardByRange(rank);
        if (reward != null) {
            // Scales the dictionary rate by Right/3600 and truncates, so a rate of 720 with Right
            // 1800 gives 360. A rank with no row yields 0.
            amount = (int) (((float) amountPerSecond) * (((float) reward.getRight()) / 3600.0f));
        }

        return amount;
    }
}
