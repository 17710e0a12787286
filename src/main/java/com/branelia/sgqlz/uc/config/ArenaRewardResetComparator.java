/*
 * Orders reset rows ascending by the value getHours returns, so the reset table can walk them in
 * time order within a week.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.ResetTime;

import java.util.Comparator;

final class ArenaRewardResetComparator implements Comparator {
    final ArenaRewardResetTable table;

    ArenaRewardResetComparator(ArenaRewardResetTable table) {
        this.table = table;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        ResetTime r1 = (ResetTime) obj1;
        ResetTime r2 = (ResetTime) obj2;
        return r1.getHours() - r2.getHours();
    }
}
