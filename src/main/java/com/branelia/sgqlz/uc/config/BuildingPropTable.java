/*
 * Holds the building_prop.csv rows, keyed by their own id in the inherited entries, and also
 * groups them per building id in pageMap. load() creates pageMap before the inherited load,
 * because put() writes into it. Lookups by building and level go through pageMap, while
 * getByTypeAndLevel scans all entries.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.BuildingProp;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public final class BuildingPropTable extends CsvCache {
    /**
     * Maps a building id to its rows in insertion order; as a TreeMap it gives getPropsByType
     * building ids in ascending order.
     */
    private TreeMap pageMap;

    /**
     * Scans every row of the building without stopping, so when two rows share a level the later
     * one wins; returns null when none matches.
     */
    public final BuildingProp getProp(int buildingId, short level) {
        BuildingProp prop = null;
        for (BuildingProp p : (List<BuildingProp>) getPropsOf(buildingId)) {
            if (p.getLevel() == level) {
                prop = p;
            }
        }
        return prop;
    }

    @Override
    public final Object getKey(Object obj) {
        return ((BuildingProp) obj).getId();
    }

    @Override
    public final Object parseRow(String str) {
        return BuildingProp.parse(str);
    }

    @Override
    public final String getFileName() {
        return "building_prop.csv";
    }

    /**
     * Returns the stored list itself when present, so callers must not change it; an unknown id
     * gets a new empty list.
     */
    public final List getPropsOf(int buildingId) {
        if (this.pageMap.containsKey(buildingId)) {
            return (List) this.pageMap.get(buildingId);
        }
        return new ArrayList();
    }

    /**
     * A building counts as the given type when its level-1 row has that type; buildings without a
     * level-1 row are skipped.
     */
    public final List getPropsByType(short type) {
        List props = new ArrayList();
        for (Integer id : (Set<Integer>) this.pageMap.keySet()) {
            BuildingProp prop = getDefaultProp(id.intValue());
            if (prop != null && prop.getType() == type) {
                props.add(prop);
            }
        }
        return props;
    }

    // The building of this type at this level, or null.
    public final BuildingProp getByTypeAndLevel(int typeId, short level) {
        for (Object value : entries.values()) {
            BuildingProp prop = (BuildingProp) value;
            if (prop.getType() == typeId && prop.getLevel() == level) {
                return prop;
            }
        }
        return null;
    }

    /**
     * Works like getProp with level 1: the last level-1 row wins, and null means the building has
     * none.
     */
    public final BuildingProp getDefaultProp(int buildingId) {
        BuildingProp defaultProp = null;
        for (BuildingProp p : (List<BuildingProp>) getPropsOf(buildingId)) {
            if (p.getLevel() == 1) {
                defaultProp = p;
            }
        }
        return defaultProp;
    }

    @Override
    protected final void put(Object obj) {
        // Stores the row in the inherited entries first, then appends it to its building's list,
        // creating that list the first time the building appears.
        super.put(obj);
        BuildingProp bp = (BuildingProp) obj;
        if (!this.pageMap.containsKey(bp.getBuildingId())) {
            this.pageMap.put(bp.getBuildingId(), new ArrayList());
        }
        ((List) this.pageMap.get(bp.getBuildingId())).add(bp);
    }

    @Override
    public final void load() throws GameException {
        // Replacing pageMap before super.load() discards the groups from any earlier load.
        this.pageMap = new TreeMap();
        super.load();
    }
}
