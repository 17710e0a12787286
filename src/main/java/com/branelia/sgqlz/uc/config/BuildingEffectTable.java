/*
 * Lazily loaded table from building_effect.csv that maps a building id to rows of effect type and
 * value, keyed by id and then type. getValue looks up one effect, and getEffects pairs a produce
 * total from the fief list with the matching effect value.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.BuildingEffect;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.util.BattleStatCalc;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.List;

public final class BuildingEffectTable extends LazyLoadTable {
    /**
     * Returns {produced total, effect value}: kind 0 uses produce list A and effect type 59, kind
     * 1 uses list B and type 61, and any other kind gives {0, 0}.
     */
    public static int[] getEffects(BuildingProp buildingProp, int kind) {
        int[] effects = new int[2];
        if (kind == 0) {
            effects[0] = BattleStatCalc.sumCount(SessionData.fiefList.getProduceItemsA());
        } else if (1 == kind) {
            effects[0] = BattleStatCalc.sumCount(SessionData.fiefList.getProduceItemsB());
        }
        BuildingEffectTable buildingEffectTable = CacheManager.buildingEffectTable;
        int id = buildingProp.getId();
        int value = 0;
        if (kind == 0) {
            value = buildingEffectTable.getValue(59, id);
        } else if (1 == kind) {
            value = buildingEffectTable.getValue(61, id);
        }
        effects[1] = value;
        return effects;
    }

    public final int getValueById(int id) {
        return getValue(101, id);
    }

    /**
     * Returns the value of the first row for the id with a matching type, or 0 when none matches,
     * so a missing effect looks the same as an effect of 0.
     */
    public final int getValue(int type, int id) {
        for (BuildingEffect buildingEffect: (List<BuildingEffect>)(getList((long) id))) {
            if (buildingEffect.getType() == type) {
                return buildingEffect.getValue();
            }
        }
        return 0;
    }

    @Override
    public final Object parseRow(String line) {
        BuildingEffect buildingEffect = new BuildingEffect();
        StringBuilder stringBuilder = new StringBuilder(line);
        // Columns are id, type and value, each read as an int.
        buildingEffect.setId(Integer.valueOf(TextUtil.readInt(stringBuilder)).intValue());
        buildingEffect.setType(Integer.valueOf(TextUtil.readInt(stringBuilder)).intValue());
        buildingEffect.setValue(Integer.valueOf(TextUtil.readInt(stringBuilder)).intValue());
        return buildingEffect;
    }

    @Override
    public final String getFileName() {
        return "building_effect.csv";
    }

    @Override
    public final long getPrimaryKey(Object obj) {
        return ((BuildingEffect) obj).getId();
    }

    @Override
    public final long getSecondaryKey(Object obj) {
        return ((BuildingEffect) obj).getType();
    }
}
