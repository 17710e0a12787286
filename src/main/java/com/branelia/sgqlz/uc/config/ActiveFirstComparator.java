/*
 * Orders ActivatableItem objects so that active items come before inactive ones, and leaves items
 * of equal activity tied.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.ActivatableItem;

import java.util.Comparator;

/**
 * Comparator for popup. Make active popup be first.
 */
final class ActiveFirstComparator implements Comparator {
    @Override
    public final int compare(final Object o1, final Object o2) {
        final ActivatableItem p1 = (ActivatableItem) o1;
        final ActivatableItem p2 = (ActivatableItem) o2;
        // Only a mixed pair gives a nonzero result, so a stable sort such as Collections.sort
        // keeps tied items in their earlier order.
        if (p1.isActive() && !p2.isActive()) {
            return -1;
        } else if (!p1.isActive() && p2.isActive()) {
            return 1;
        } else {
            return 0;
        }
    }
}
