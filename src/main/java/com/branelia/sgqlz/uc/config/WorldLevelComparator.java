/*
 * Orders world level rows ascending by type id. Type ids are bytes, so the subtraction stays
 * within int range.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.TypeConfig;

import java.util.Comparator;

final class WorldLevelComparator implements Comparator {
    final WorldLevelPropTable table;

    WorldLevelComparator(WorldLevelPropTable table) {
        this.table = table;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        TypeConfig b1 = (TypeConfig) obj1;
        TypeConfig b2 = (TypeConfig) obj2;
        return b1.getTypeId() - b2.getTypeId();
    }
}
