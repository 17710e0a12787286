/*
 * Parses buffs through SkillData.parse, stores them by code, and answers icon and visibility
 * questions by a direct lookup on that code.
 */
package com.branelia.sgqlz.uc.config;

import android.graphics.drawable.Drawable;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.SkillData;

/**
 * Buffs and battle skills from fief_buff.csv, keyed by code. Columns as SkillData.parse reads
 * them: code, title, summary, detail, cost, damage, cooldown, maxLevel, radius, duration,
 * targetType, enabledFlag, hiddenFlag.
 */
public final class FiefBuffTable extends CsvCache {

    @Override
    public final Object getKey(Object value) {
        // The code is boxed as an Integer, matching the Integer.valueOf lookups below.
        return Integer.valueOf(((SkillData) value).getCode());
    }

    @Override
    public final Object parseRow(String row) {
        // Column splitting is left entirely to SkillData.parse.
        return SkillData.parse(row);
    }

    @Override
    public final String getFileName() {
        return "fief_buff.csv";
    }

    /**
     * The buff's icon, named by its summary column; null for an unknown id, and for a hidden buff
     * unless showHidden.
     */
    public final Drawable getDrawable(int id, boolean showHidden) {
        Object buff = entries.get(Integer.valueOf(id));
        // Missing and hidden buffs both give null; showHidden only lifts the hidden check.
        if (buff == null || (((SkillData) buff).isHidden() && !showHidden)) {
            return null;
        }
        return GameContext.getInstance().loadDrawable(((SkillData) buff).getSummary());
    }

    // A buff is shown when it is in the table and not hidden.
    public final boolean isBuffOk(int id) {
        Object buff = entries.get(Integer.valueOf(id));
        // The same test as getDrawable with showHidden false, returned as a boolean.
        return buff != null && !((SkillData) buff).isHidden();
    }
}
