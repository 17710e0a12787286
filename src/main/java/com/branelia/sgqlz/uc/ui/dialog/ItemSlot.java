/*
 * Holds an item id and a changeable count for a GuildMemberDialog, with the item's details fetched
 * once at construction from the cached prop item table.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.SkillProperty;

final class ItemSlot {
    final GuildMemberDialog owner;
    private int itemId;
    private int count;
    private SkillProperty detail;

    public ItemSlot(GuildMemberDialog dialog, int itemId, int count)
            throws GameException {
        owner = dialog;
        this.itemId = itemId;
        this.count = count;
        // The lookup is not repeated, so getDetail keeps returning this object even after setCount
        // changes the count.
        detail = (SkillProperty) CacheManager.propItemTable.get(Integer.valueOf(itemId));
    }

    public final int getItemId() {
        return itemId;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final int getCount() {
        return count;
    }

    public final SkillProperty getDetail() {
        return detail;
    }
}
