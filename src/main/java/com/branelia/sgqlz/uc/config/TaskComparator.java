/*
 * Orders ActivatableItem objects by getId, ascending, for a sort; an object of any other type
 * fails its cast with ClassCastException.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.ActivatableItem;

import java.util.Comparator;

/**
 * Orders tasks by id.
 */
final class TaskComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        int a = ((ActivatableItem) first).getId();
        int b = ((ActivatableItem) second).getId();
        // Compares directly rather than returning a - b, which overflows when the ids are far
        // apart and of opposite sign.
        return a < b ? -1 : (a == b ? 0 : 1);
    }
}
