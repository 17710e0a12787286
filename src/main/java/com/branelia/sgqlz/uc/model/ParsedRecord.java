/*
 * Parses one list row from a delimited text record into read-only values, plus a locked flag that
 * is not in the record and is set separately through setLocked. Records made by parse always start
 * unlocked because parse goes through the constructor.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.TextUtil;

import java.io.Serializable;

public final class ParsedRecord implements Serializable {

    private byte rank;
    private byte group;

    private String title;
    private String subtitle;

    private int level;

    private int cost;
    private int duration;

    private String iconName;

    private int slot;
    private boolean locked;

    public ParsedRecord() {
        locked = false;
    }

    public static ParsedRecord parse(String itemData) {

        ParsedRecord parseRecord = new ParsedRecord();
        StringBuilder sb = new StringBuilder(itemData);

        // Reads consume the record in column order: rank, group, title, subtitle, cost, duration,
        // icon, slot, level; level is declared earlier in the class but is the last column.
        parseRecord.rank = TextUtil.readByte(sb);
        parseRecord.group = TextUtil.readByte(sb);

        parseRecord.title = TextUtil.readString(sb);
        parseRecord.subtitle = TextUtil.readString(sb);

        parseRecord.cost = TextUtil.readInt(sb);
        parseRecord.duration = TextUtil.readInt(sb);

        parseRecord.iconName = TextUtil.readString(sb);

        // slot comes before level in the record; swapping these two reads would silently exchange
        // their values since both are ints.
        parseRecord.slot = TextUtil.readInt(sb);
        parseRecord.level = TextUtil.readInt(sb);

        return parseRecord;
    }

    public final byte getRank() {
        return rank;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final byte getGroup() {
        return group;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final int getCost() {
        return cost;
    }

    public final int getDuration() {
        return duration;
    }

    public final String getIconName() {
        return iconName;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final int getSlot() {
        return slot;
    }

    public final int getLevel() {
        return level;
    }
}
