package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.SkillRef;

/**
 * Skill references from skill_ref.csv, keyed by skill id. Columns as SkillRef.parse reads them.
 */
public final class TaskTable extends CsvCache {

    @Override
    public final Object getKey(Object value) {
        return Integer.valueOf(((SkillRef) value).getSkillId());
    }

    @Override
    public final Object parseRow(String row) {
        return SkillRef.parse(row);
    }

    @Override
    public final String getFileName() {
        return "skill_ref.csv";
    }
}
