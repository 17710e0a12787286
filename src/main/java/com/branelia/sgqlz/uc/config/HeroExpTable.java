/*
 * Parses equipment set rows into RawStats and answers two questions by scanning every row in file
 * order: which sets a group of equipment ids makes up, and which set's skill badge applies to one
 * piece. No key functions are overridden, so CsvTable puts every row in group 0, and the lookups
 * use rows instead.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.RawStats;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;
import java.util.List;

/**
 * Equipment sets from hero_raw_stats.csv, kept in file order. Columns: politics (the hero star the
 * set needs), hp (the set's skill badge id), attack (the hero the set is bound to, 0 for any),
 * defense, speed, intellect and command (the four equipment of the set), luck (the equipment level
 * the set needs).
 */
public final class HeroExpTable extends CsvTable {

    @Override
    public final Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        RawStats stats = new RawStats();
        stats.setRawPolitics(TextUtil.readInt(sb));
        stats.setRawHp(TextUtil.readInt(sb));
        stats.setRawAttack(TextUtil.readInt(sb));
        stats.setRawDefense(TextUtil.readInt(sb));
        stats.setRawSpeed(TextUtil.readInt(sb));
        stats.setRawIntellect(TextUtil.readInt(sb));
        stats.setRawCommand(TextUtil.readInt(sb));
        stats.setRawLuck(TextUtil.readInt(sb));
        return stats;
    }

    @Override
    public final String getFileName() {
        return "hero_raw_stats.csv";
    }

    private static boolean hasPart(RawStats stats, int id) {
        // True when the id fills any of the four equipment slots.
        return stats.getRawDefense() == id || stats.getRawSpeed() == id
                || stats.getRawIntellect() == id || stats.getRawCommand() == id;
    }

    /**
     * Of the sets made of the given equipment: [0] the one with the highest level need that the
     * star and level meet, [1] the one with the lowest level need above the level; null where none
     * is.
     */
    public final RawStats[] getBestStats(int star, List ids, int level) {
        RawStats[] found = new RawStats[2];
        Iterator iterator = rows.iterator();
        while (iterator.hasNext()) {
            RawStats stats = (RawStats) iterator.next();
            // A set counts only when all four of its pieces are among ids; the bound hero column
            // plays no part here.
            if (!ids.contains(Integer.valueOf(stats.getRawDefense()))
                    || !ids.contains(Integer.valueOf(stats.getRawSpeed()))
                    || !ids.contains(Integer.valueOf(stats.getRawIntellect()))
                    || !ids.contains(Integer.valueOf(stats.getRawCommand()))) {
                continue;
            }
            if (stats.getRawPolitics() <= star && stats.getRawLuck() <= level) {
                // Strict > keeps the earliest row when level needs tie.
                if (found[0] == null || stats.getRawLuck() > found[0].getRawLuck()) {
                    found[0] = stats;
                }
            } else if (stats.getRawLuck() > level) {
                if (found[1] == null || stats.getRawLuck() < found[1].getRawLuck()) {
                    found[1] = stats;
                }
            }
        }
        return found;
    }

    // The skill badge of the highest set the equipment belongs to at this level, 0 when none.
    public final int getSuitId(int equipmentId, int level) {
        RawStats best = null;
        Iterator iterator = rows.iterator();
        while (iterator.hasNext()) {
            RawStats stats = (RawStats) iterator.next();
            // Star and bound hero are not checked. Among sets holding the piece with a level need
            // not above level, the highest need wins, and ties keep the earliest.
            if (hasPart(stats, equipmentId) && stats.getRawLuck() <= level
                    && (best == null || stats.getRawLuck() > best.getRawLuck())) {
                best = stats;
            }
        }
        return best == null ? 0 : best.getRawHp();
    }
}
