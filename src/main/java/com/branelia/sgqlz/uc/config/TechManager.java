/*
 * Caches the guild id and the ShopSlot last fetched for it from ServerApi.queryLevelReward.
 * Setting the id only marks the cache dirty. The fetch happens in refresh, which is also reached
 * through update and setForceUpdate; it runs while synchronized and fills in the slot's RuleSet.
 * The many getters are aliases over the same two fields and read them without locking.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.RuleSet;
import com.branelia.sgqlz.uc.model.ShopSlot;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's guild (family): its id and the guild data last fetched from the server, fetched
 * again when marked dirty or when asked to.
 */
public final class TechManager {
    /**
     * Guild id. A value of 0 or below means no guild, and then refresh never contacts the server.
     */
    private int guildId;
    /**
     * The fetched guild data. It is null before the first fetch, after clear, or when the server
     * returned none.
     */
    private ShopSlot slot;
    /**
     * Starts true so the first refresh fetches even when not forced.
     */
    private boolean dirty = true;

    public final void setValue(int guildId) {
        setGuildId(guildId);
    }

    public final void setGuildId(int guildId) {
        // The old slot is kept until refresh runs, so in between the getters still return the
        // previous guild's data.
        this.guildId = guildId;
        this.dirty = true;
    }

    public final void setFamilyId(int familyId) {
        setGuildId(familyId);
    }

    public final int getGuildId() {
        return this.guildId;
    }

    public final int getFamilyId() {
        return this.guildId;
    }

    public final int getId() {
        return this.guildId;
    }

    public final int getCurrentTechId() {
        return this.guildId;
    }

    // A user with a guild counts as having it.
    public final boolean isMaxed() {
        return this.guildId > 0;
    }

    public final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public final void setNeedRefresh(boolean dirty) {
        this.dirty = dirty;
    }

    // fetches the guild data now when forced
    public final void setForceUpdate(boolean force) throws GameException {
        // Even with force false, this fetches when the cache is dirty or empty.
        refresh(force);
    }

    /**
     * Fetches the guild data when forced or marked dirty; without a guild there is nothing to fetch.
     */
    public final synchronized void refresh(boolean force) throws GameException {
        // Example: with guildId 12, dirty false and a slot present, only force true fetches. With
        // guildId 0 nothing happens, and dirty keeps its value.
        if (this.guildId > 0 && (force || this.dirty || this.slot == null)) {
            this.slot = ServerApi.getInstance().queryLevelReward(this.guildId);
            // the family's record is the family asked for, and lists the members the reply names
            if (this.slot != null && this.slot.getRuleSet() != null) {
                this.slot.getRuleSet().setId(Integer.valueOf(this.guildId));
                this.slot.getRuleSet().setMembers(this.slot.getHeroIds());
            }
            // Reached only after queryLevelReward returns. If the call throws, dirty stays set and
            // slot keeps its old value, so the next refresh tries again.
            this.dirty = false;
        }
    }

    public final void update(boolean force) throws GameException {
        refresh(force);
    }

    public final synchronized void clear() {
        // Runs under the same lock as refresh, so it cannot interleave with a fetch in progress.
        this.slot = null;
        this.dirty = true;
    }

    public final ShopSlot getCurrent() {
        return this.slot;
    }

    public final ShopSlot getCurrentSlot() {
        return this.slot;
    }

    public final ShopSlot getShopSlot() {
        return this.slot;
    }

    public final ShopSlot getLatest() {
        return this.slot;
    }

    public final ShopSlot getFamilySlot() {
        return this.slot;
    }

    // the family's own record: its name, leader and elder
    public final RuleSet getFamily() {
        return this.slot == null ? null : this.slot.getRuleSet();
    }

    // the ids of the family's members
    public final List getMembers() {
        // Returns a new empty list when nothing has been fetched, so callers can iterate without a
        // null check.
        return this.slot == null ? new ArrayList() : this.slot.getHeroIds();
    }

    public final int getLevel() {
        // 0 when nothing has been fetched.
        return this.slot == null ? 0 : this.slot.getLevel();
    }
}
