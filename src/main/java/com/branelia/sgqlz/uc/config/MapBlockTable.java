/*
 * Parses skill effect rows into Attributes, groups them by the hp column and sorts each group by
 * the luck column, so getList(skillId) yields a skill's effects in order.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Attributes;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * The effects of each skill from map_block.csv, grouped by skill id. Columns in Attributes order:
 * politics, command (the effect id), hp (the skill id), attack, defense, speed, intellect, luck
 * (the order inside the skill).
 */
public final class MapBlockTable extends CsvTable {

    @Override
    public final Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        Attributes attributes = new Attributes();
        attributes.setPolitics(TextUtil.readInt(sb));
        // command holds the effect id, which names a group in MapFeatureTable.
        attributes.setCommand(TextUtil.readInt(sb));
        attributes.setHp(TextUtil.readInt(sb));
        attributes.setAttack(TextUtil.readInt(sb));
        attributes.setDefense(TextUtil.readInt(sb));
        attributes.setSpeed(TextUtil.readInt(sb));
        attributes.setIntellect(TextUtil.readInt(sb));
        attributes.setLuck(TextUtil.readInt(sb));
        return attributes;
    }

    @Override
    public final String getFileName() {
        return "map_block.csv";
    }

    @Override
    public final long getGroupKey(Object row) {
        return ((Attributes) row).getHp();
    }

    @Override
    public final long getSortKey(Object row) {
        // Equal luck values keep file order through the stable sort, and find(skillId, n) picks
        // one effect by its order.
        return ((Attributes) row).getLuck();
    }
}
