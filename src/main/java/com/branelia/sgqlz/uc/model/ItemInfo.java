package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.BvMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * An event_entry.csv row: id, function id (kept in count; the activity whose start time is
 * shown), task type (kept in cost; the task that must be active, 0 for none), jump target (slot;
 * 1 shows the label as a message), description (reward text), timed flag (enabled, 1 = timed),
 * content (subtitle), time text (iconName, shown when not timed), image (title), sort position
 * (level), message text (label).
 * <p>
 * Also an (id, count) pair from a BvMessage header, see {@link #fromList(List)}.
 */
public final class ItemInfo {

    private int id;

    private String title;

    private String subtitle;

    private String description;

    private int level;

    private String label;

    private String iconName;

    private int cost;

    private int count;

    private boolean enabled;

    private int slot;

    /** One entry per message: id from the header's first value, count from its second. */
    public static List fromList(List<BvMessage> messages) {
        List list = new ArrayList();
        if (messages != null) {
            for (BvMessage message : messages) {
                ItemInfo info = new ItemInfo();
                info.id = message.getHeader().getFirst().intValue();
                info.count = message.getHeader().getSecond().intValue();
                list.add(info);
            }
        }
        return list;
    }

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final int getCount() {
        return count;
    }

    public final void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final int getCost() {
        return cost;
    }

    public final void setCost(int cost) {
        this.cost = cost;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final int getLevel() {
        return level;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final int getSlot() {
        return slot;
    }

    public final void setSlot(int slot) {
        this.slot = slot;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getLabel() {
        return label;
    }

    public final String getIconName() {
        return iconName;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getDescription() {
        return description;
    }

    public final String getTitle() {
        return title;
    }
}
