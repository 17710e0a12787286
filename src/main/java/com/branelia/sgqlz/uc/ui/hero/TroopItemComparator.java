/*
 * Orders item templates so those TroopTrainingAdapter reports as unlocked come before locked ones,
 * and within the same state by ascending id. For example, an unlocked id 5 sorts ahead of a locked
 * id 3, because comparing 3 with 5 returns 1.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.ui.adapter.TroopTrainingAdapter;

import java.util.Comparator;

final class TroopItemComparator implements Comparator {
    final TroopEnhanceFrame frame;

    TroopItemComparator(TroopEnhanceFrame context) {
        this.frame = context;
    }

    @Override // java.util.Comparator
    public final int compare(Object lhs, Object rhs) {
        ItemTemplate o1 = (ItemTemplate) lhs;
        ItemTemplate o2 = (ItemTemplate) rhs;
        if (TroopTrainingAdapter.isUnlocked(o1.getId()) && !TroopTrainingAdapter.isUnlocked(o2.getId())) {
            return -1;
        }
        if (TroopTrainingAdapter.isUnlocked(o1.getId()) || !TroopTrainingAdapter.isUnlocked(o2.getId())) {
            return o1.getId() - o2.getId();
        }
        return 1;
    }
}
