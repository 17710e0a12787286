/*
 * Adds a count, a second level and a one-way flagged marker to Slot; markFlagged only ever sets
 * the flag, and nothing in this class clears it.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.SessionData;

public final class ProgressState extends Slot {

    private int count;

    private int level2;

    private boolean flagged = false;

    public final void setLevel2(int level2) {
        this.level2 = level2;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final int getLevel2() {
        return level2;
    }

    public final void markFlagged() {
        flagged = true;
    }

    public final boolean isFlagged() {
        return flagged;
    }

    public final boolean isCountZero() {
        return count == 0;
    }

    public final boolean isCountMax() {
        // True only on exact equality with LevelCache.getMaxCapacity(), not when the count exceeds
        // it.
        return count == LevelCache.getMaxCapacity();
    }

    public final boolean isCountLarge() {
        // For example 100000 is large, 99999 is not.
        return count > 99999;
    }
}
