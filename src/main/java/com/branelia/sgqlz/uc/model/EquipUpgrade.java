/*
 * Builds upgrade state from a stats message and derives time-based values against
 * GameContext.currentTime. fromMessage copies score, rank, cost and total and fetches the forge
 * effect row keyed by the level. getRemaining counts down to cost. getCurrentScore lowers rank by
 * the common config's base value for each full limit interval since total. getNeededScore gives
 * the time until that decay reaches zero.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.StatsMessage;
import com.branelia.sgqlz.uc.util.NumFormatter;

public final class EquipUpgrade {
    /**
     * Returns null for a null message or a level of 0 or less. Otherwise the level becomes the id,
     * and a GameException from the table lookup in the constructor reaches the caller.
     */
    public static EquipUpgrade fromMessage(StatsMessage msg)
            throws GameException {
        EquipUpgrade info = null;

        if (msg != null && msg.getLevel().intValue() > 0) {
            info = new EquipUpgrade(msg.getLevel());
            info.score = msg.getScore();
            info.rank = msg.getRank();
            info.cost = msg.getCost();
            info.total = msg.getTotal();
        }
        return info;
    }

    private int id;
    private int score;
    private int rank;
    private int cost;
    private int total;
    private EquipTemplate template;

    private EquipUpgrade(int equipId) throws GameException {
        id = equipId;
        template = (EquipTemplate) CacheManager.equipmentForgeEffectTable.get(Integer
                .valueOf(equipId));
    }

    public final int getId() {
        return id;
    }

    public final int getScore() {
        return score;
    }

    public final int getRank() {
        return rank;
    }

    /** The forge effect row of this upgrade (its id). */
    public final EquipTemplate getTemplate() {
        return template;
    }

    /** The time (seconds) left before the forge bonus is lost: "cost" holds when it is lost. */
    public final int getExpireTime() {
        return getRemaining();
    }

    /**
     * The equipment level from which the effect applies: the level of the forge effect row, 0
     * without one.
     */
    public final int getRequiredLevel() {
        return template != null ? template.getLevel() : 0;
    }

    /**
     * With cost 1000 and a current time of 940 the result is 60. Once the current time passes
     * cost, the result stays at 0.
     */
    public final int getRemaining() {
        int diff = cost - GameContext.currentTime();
        return diff < 0 ? 0 : diff;
    }

    // Rank decays by one interval value for every full interval elapsed since "total".
    public final int getCurrentScore() {
        // With rank 50, base value 10 and limit 60, 130 seconds after total gives step 2 and a
        // score of 30. From 300 seconds on the score is 0, and the clamp keeps it from going
        // negative. A limit of 0 makes the division throw ArithmeticException once time has passed
        // total.
        int diff = GameContext.currentTime() - total;
        int result;

        if (diff <= 0) {
            result = rank;
        }
        else {
            int step = diff / CacheManager.equipmentCommonConfig.getLimit();
            result = rank - step * CacheManager.equipmentCommonConfig.getBaseValue();
            if (result < 0) {
                result = 0;
            }
        }
        return result;
    }

    public final int getNeededScore() {
        int elapsed = GameContext.currentTime() - total;
        int result;

        // Uses the same figures: rounds is ceil(50/10) = 5, so the result is 300 - elapsed, and
        // 130 seconds after total gives 170. Before total, elapsed is negative, so the formula in
        // the else branch gives more than rounds*limit and no clamp is applied there.
        if (elapsed >= 0) {
            int rounds = NumFormatter.ceilToInt(rank * 1f
                    / CacheManager.equipmentCommonConfig.getBaseValue());
            result = rounds * CacheManager.equipmentCommonConfig.getLimit()
                    - elapsed;
            if (result < 0) {
                result = 0;
            }
        }
        else {
            int rounds = NumFormatter.ceilToInt(rank * 1f
                    / CacheManager.equipmentCommonConfig.getBaseValue());
            result = rounds * CacheManager.equipmentCommonConfig.getLimit()
                    - elapsed;
        }
        return result;
    }
}
