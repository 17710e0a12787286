/*
 * Parses set bonus rows into BonusRange objects and answers bonus lookups by scanning all of them
 * for a kind and an inclusive type id range.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.BonusRange;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;

/**
 * Equipment set bonuses from chest_reward.csv. Columns: kind (1 attack, 2 defense), bonus value,
 * first and last set type id the row applies to.
 */
public final class ChestRewardTable extends CsvCache {

    @Override
    public final Object getKey(Object value) {
        BonusRange range = (BonusRange) value;
        // Kind and first type id are packed into one long, so two rows with the same kind and
        // first id share a key.
        return Long.valueOf(packKey(range.getKind(), range.getMinValue()));
    }

    @Override
    public final Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        BonusRange range = new BonusRange();
        range.setKind(TextUtil.readByte(sb));
        range.setValue(TextUtil.readInt(sb));
        range.setMinValue(TextUtil.readInt(sb));
        range.setMaxValue(TextUtil.readInt(sb));
        return range;
    }

    @Override
    public final String getFileName() {
        return "chest_reward.csv";
    }

    // The bonus of that kind for the set type, 0 when no row holds it.
    public final int getBonus(int typeId, int kind) {
        Iterator iterator = entries.values().iterator();
        while (iterator.hasNext()) {
            BonusRange range = (BonusRange) iterator.next();
            // First match in the map's iteration order wins; for example, a kind 1 row covering
            // 100 to 199 with value 5 gives 5 for type 150 and 0 for type 200.
            if (range.getKind() == kind && range.getMinValue() <= typeId
                    && typeId <= range.getMaxValue()) {
                return range.getValue();
            }
        }
        return 0;
    }
}
