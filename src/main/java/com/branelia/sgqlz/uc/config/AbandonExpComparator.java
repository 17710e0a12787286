/*
 * Orders HeroAbandonExp rows by exp, highest first, for the list that AbandonExpToItemTable.getAll
 * returns.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.HeroAbandonExp;

import java.util.Comparator;

 final class AbandonExpComparator implements Comparator {
    final AbandonExpToItemTable table;

    AbandonExpComparator(AbandonExpToItemTable abandonexptoitemtable) {
        table = abandonexptoitemtable;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        HeroAbandonExp cfg1 = (HeroAbandonExp) o1;
        HeroAbandonExp cfg2 = (HeroAbandonExp) o2;
        // Subtracting cfg1 from cfg2 gives descending order: with exp 50 against 120 it returns
        // 70, so the 120 row sorts first.
        return cfg2.getExp() - cfg1.getExp();
    }
}
