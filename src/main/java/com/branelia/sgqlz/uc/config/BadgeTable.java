/*
 * Parses badge rows into Badge objects kept by id and answers per-id questions about icon, quality
 * and sort order. Each goes through the private find, so an unknown id never throws to the caller.
 */
package com.branelia.sgqlz.uc.config;

import android.graphics.drawable.Drawable;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Badges (skill marks) from badge.csv, keyed by id. Columns: id, name, quality, type, cost, desc,
 * rewardId, iconName, rank, sortOrder, state, enabled, level, grade, kind, extra, minValue,
 * maxValue.
 */
public final class BadgeTable extends CsvCache {

    @Override
    public final Object getKey(Object value) {
        return Integer.valueOf(((Badge) value).getId());
    }

    @Override
    public final Object parseRow(String row) {
        // Fields are consumed from the front of sb one at a time, so the reads must follow the
        // column order exactly.
        StringBuilder sb = new StringBuilder(row);
        Badge badge = new Badge();
        badge.setId(TextUtil.readInt(sb));
        badge.setName(TextUtil.readString(sb));
        badge.setQuality(TextUtil.readByte(sb));
        badge.setType(TextUtil.readByte(sb));
        badge.setCost(TextUtil.readInt(sb));
        badge.setDesc(TextUtil.readString(sb));
        badge.setRewardId(TextUtil.readInt(sb));
        badge.setIconName(TextUtil.readString(sb));
        badge.setRank(TextUtil.readByte(sb));
        badge.setSortOrder(TextUtil.readByte(sb));
        badge.setState(TextUtil.readByte(sb));
        badge.setEnabled(TextUtil.readByte(sb));
        badge.setLevel(TextUtil.readInt(sb));
        badge.setGrade(TextUtil.readByte(sb));
        badge.setKind(TextUtil.readByte(sb));
        badge.setExtra(TextUtil.readString(sb));
        badge.setMinValue(TextUtil.readInt(sb));
        badge.setMaxValue(TextUtil.readInt(sb));
        return badge;
    }

    @Override
    public final String getFileName() {
        return "badge.csv";
    }

    /**
     * Any GameException from get becomes null, which the public getters then map to null or 0.
     */
    private Badge find(int id) {
        try {
            return (Badge) get(Integer.valueOf(id));
        } catch (GameException e) {
            return null;
        }
    }

    // The badge's icon, or null for an unknown id.
    public final Drawable getDrawable(int id) {
        Badge badge = find(id);
        // The lookup and the drawable load happen on every call; this class keeps no drawable of
        // its own.
        return badge == null ? null : GameContext.getInstance().loadDrawable(badge.getIconName());
    }

    public final byte getQuality(int id) {
        Badge badge = find(id);
        // 0 stands for an unknown id, so a badge whose quality is 0 cannot be told apart from a
        // missing one.
        return badge == null ? 0 : badge.getQuality();
    }

    public final int getSortOrder(int id) {
        Badge badge = find(id);
        return badge == null ? 0 : badge.getSortOrder();
    }
}
