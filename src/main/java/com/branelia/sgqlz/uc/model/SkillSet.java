/*
 * Splits a unit's skills into an unlocked and a locked list built from a ListMessage, which
 * UnitInfo moves skills between. fromData returns null for null data and otherwise fills both
 * lists, empty when the message has no items or extras.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ListMessage;

import java.util.ArrayList;
import java.util.List;

public final class SkillSet {

    private List unlocked;

    private List locked;

    public static SkillSet fromData(ListMessage data)
            throws GameException {

        SkillSet skillSet = null;

        if (data != null) {

            skillSet = new SkillSet();

            List list_state = new ArrayList();

            if (data.hasItems()) {
                list_state.addAll(ItemListMapper.map(data
                        .getItems()));
            }

            skillSet.unlocked = list_state;

            List list_formation = new ArrayList();

            if (data.hasExtras()) {
                list_formation.addAll(ItemListMapper.map(data
                        .getExtras()));
            }

            skillSet.locked = list_formation;
        }
        return skillSet;
    }

    public final List getUnlocked() {
        return unlocked;
    }

    public final List getLocked() {
        // The fallback list is new on each call, so additions to it are not kept in the set.
        return locked == null ? new ArrayList() : locked;
    }

    public final List getAll() {
        // Unlocked skills come first, so a search over this list finds an unlocked match before a
        // locked one.
        List results = new ArrayList();
        results.addAll(unlocked);
        results.addAll(getLocked());
        return results;
    }
}
