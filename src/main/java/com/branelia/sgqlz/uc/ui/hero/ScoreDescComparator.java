/*
 * Sorts BaseSlot items by descending index: indexes 3 and 7 compare as 7-3=4, so index 7 comes
 * first.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.model.BaseSlot;
import com.branelia.sgqlz.uc.ui.adapter.GuildHolder;

import java.util.Comparator;

final class ScoreDescComparator implements Comparator {
    final GuildHolder holder;

    ScoreDescComparator(GuildHolder holder) {
        this.holder = holder;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((BaseSlot) second).getIndex() - ((BaseSlot) first).getIndex();
    }
}
