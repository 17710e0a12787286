/*
 * Orders Army2 heroes for the sorted copy that HeroCardManager.getHeroesByCategory returns.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Army2;

import java.util.Comparator;

final class HeroSortComparator implements Comparator {
    final HeroCardManager manager;

    HeroSortComparator(HeroCardManager heroCardManager) {
        manager = heroCardManager;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Army2 army1 = (Army2) o1;
        Army2 army2 = (Army2) o2;
        // Sorts descending by quality, then priority, then level. With equal quality and priority,
        // levels 10 for o1 and 15 for o2 return 5, so the level 15 hero comes first.
        return army1.getQuality() == army2
                .getQuality() ? army1.getPriority() == army2.getPriority() ? army2
                .getLevel() - army1.getLevel()
                : army2.getPriority() - army1.getPriority()
                : army2.getQuality() - army1.getQuality();
    }
}
