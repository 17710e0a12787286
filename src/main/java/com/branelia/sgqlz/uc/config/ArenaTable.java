/*
 * Parses each row of the file into an EquipRefineInfo stored under its id, and adds a lookup by
 * grade that scans every stored row.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.EquipRefineInfo;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;

/**
 * The material an equipment grade needs to be unsealed, from arena.csv, keyed by id. Columns in
 * EquipRefineInfo order: id, kind, grade, tier, weight, attack bonus, defense bonus, speed bonus,
 * durability, flag.
 */
public final class ArenaTable extends CsvCache {

    @Override
    public final Object getKey(Object value) {
        return Integer.valueOf(((EquipRefineInfo) value).getId());
    }

    @Override
    public final Object parseRow(String row) {
        // Every TextUtil read takes the next field off the front of sb, so the calls must stay in
        // column order; moving one shifts every later field.
        StringBuilder sb = new StringBuilder(row);
        EquipRefineInfo info = new EquipRefineInfo();
        info.setId(TextUtil.readInt(sb));
        info.setKind(TextUtil.readByte(sb));
        info.setGrade(TextUtil.readByte(sb));
        info.setTier(TextUtil.readByte(sb));
        info.setWeight(TextUtil.readShort(sb));
        info.setAttackBonus(TextUtil.readInt(sb));
        info.setDefenseBonus(TextUtil.readInt(sb));
        info.setSpeedBonus(TextUtil.readInt(sb));
        info.setDurability(TextUtil.readShort(sb));
        info.setFlag(TextUtil.readByte(sb));
        return info;
    }

    @Override
    public final String getFileName() {
        return "arena.csv";
    }

    // The row of the grade, or null.
    public final EquipRefineInfo find(int grade) {
        // A linear scan, not a key lookup: when several rows share a grade, the first met in the
        // map's iteration order wins, and an unknown grade gives null.
        Iterator iterator = entries.values().iterator();
        while (iterator.hasNext()) {
            EquipRefineInfo info = (EquipRefineInfo) iterator.next();
            if (info.getGrade() == grade) {
                return info;
            }
        }
        return null;
    }
}
