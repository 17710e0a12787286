/*
 * Lazily loads checkin_rewards.csv into StatBlock rows keyed by strength and sub-keyed by agility,
 * and answers check-in reward queries from them. filterRows picks the rows under one key whose sub
 * key equals a score. buildReward folds those rows into a Reward2, getRange exposes the same
 * filter, and maxRewardValue finds the highest agility under a key.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.StatBlock;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public final class CheckinRewardTable extends LazyLoadTable {
    public static String fileName = "checkin_rewards.csv";

    /**
     * Scans the rows under countryId and keeps those whose agility sub key equals checkInScore
     * exactly; when nothing matches, the result is an empty list.
     */
    private List filterRows(long countryId, long checkInScore) {
        List result = new ArrayList();
        List stats = getList(countryId);
        for (int i = 0; i < stats.size(); i++) {
            if (getSubKey(stats.get(i)) == checkInScore) {
                result.add((StatBlock) stats.get(i));
            }
        }
        return result;
    }

    public int maxRewardValue(int countryId) {
        // Loading happens before the size check. That check looks at all rows, not just this
        // country's, so an empty table returns 0 before any lookup.
        ensureLoaded();
        int max = 0;
        if (rows.size() == 0) {
            return max;
        } else {
            int value = 0;
            // Keeps the largest agility under the key, starting from 0. Rows of 3, 7 and 5 give 7,
            // and a key with only zero or negative values gives 0.
            for (StatBlock stats : (List<StatBlock>) getList(countryId)) {
                if (stats.getAgility() > value) {
                    max = stats.getAgility();
                    value = max;
                }
            }
        }
        return max;
    }

    public Reward2 buildReward(int countryId, int checkInScore) {
        Reward2 reward = new Reward2();
        List stats = filterRows(countryId, checkInScore);
        // Each matching row adds one entry built from its intellect, stamina and luck.
        for (StatBlock block : (List<StatBlock>) stats) {
            reward.addEntry(block.getIntellect(), block.getStamina(), block
                    .getLuck());
        }
        // The owner is the first matching row, so this call needs at least one row matching both
        // country and score.
        reward.setOwner((StatBlock) stats.get(0));
        return reward;
    }

    @Override
    public Object getRange(long key1, long key2) {
        return filterRows(key1, key2);
    }

    @Override
    public Object parseRow(String line) {
        StringBuilder sb = new StringBuilder(line);
        StatBlock sb1 = new StatBlock();
        sb1.setStrength(TextUtil.nextInt(sb));
        sb1.setAgility(TextUtil.nextInt(sb));
        sb1.setIntellect(TextUtil.nextInt(sb));
        sb1.setStamina(TextUtil.nextInt(sb));
        sb1.setLuck(TextUtil.nextInt(sb));
        return sb1;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public long getKey(Object obj) {
        return ((StatBlock) obj).getStrength();
    }

    @Override
    public long getSubKey(Object obj) {
        return ((StatBlock) obj).getAgility();
    }
}
