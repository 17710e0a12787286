/*
 * Loads skill_ref.csv through the inherited CsvTable loading. Each row is parsed by
 * SkillRef.parse, then grouped by skill id and sorted by priority through the two key methods.
 * match then scans every loaded row to pick the combo skill for a line-up.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.ArmyUnitFactory;
import com.branelia.sgqlz.uc.model.SkillRef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Skill references from skill_ref.csv, grouped by skill id and ordered by priority. Columns as
 * SkillRef.parse reads them.
 */
public final class TaskTable extends CsvTable {

    @Override
    public final Object parseRow(String row) {
        return SkillRef.parse(row);
    }

    @Override
    public final String getFileName() {
        return "skill_ref.csv";
    }

    @Override
    public final long getGroupKey(Object row) {
        return ((SkillRef) row).getSkillId();
    }

    @Override
    public final long getSortKey(Object row) {
        return ((SkillRef) row).getPriority();
    }

    /**
     * The combo skill of a line-up: the reference, lowest priority first, whose source hero types
     * (those that are set) all stand among the units' heroes; null when none does.
     */
    public final SkillRef match(List units) {
        // Hero type ids of the units that have a hero. A unit without one adds nothing, and two
        // units of one type add it twice, which does not change the contains checks.
        List types = new ArrayList();
        Iterator iterator = units.iterator();
        while (iterator.hasNext()) {
            ArmyUnitFactory unit = (ArmyUnitFactory) iterator.next();
            if (unit.getHero() != null) {
                types.add(Integer.valueOf(unit.getHero().getTypeId()));
            }
        }
        // Best match so far. When no unit has a hero, only references whose three sources are all
        // 0 can match.
        SkillRef found = null;
        iterator = rows.iterator();
        while (iterator.hasNext()) {
            SkillRef ref = (SkillRef) iterator.next();
            // A source of 0 is unset and passes. With types [3, 7], a reference with sources (3,
            // 0, 0) matches and one with (3, 5, 0) does not. The strict less-than keeps the
            // earlier row when two matches share a priority.
            if ((ref.getSourceA() == 0 || types.contains(Integer.valueOf(ref.getSourceA())))
                    && (ref.getSourceB() == 0 || types.contains(Integer.valueOf(ref.getSourceB())))
                    && (ref.getSourceC() == 0 || types.contains(Integer.valueOf(ref.getSourceC())))
                    && (found == null || ref.getPriority() < found.getPriority())) {
                found = ref;
            }
        }
        return found;
    }
}
